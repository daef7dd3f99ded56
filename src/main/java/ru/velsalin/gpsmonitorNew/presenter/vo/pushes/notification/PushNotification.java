/*
 * Holds the visible part of a push notification as plain Serializable fields, so it can be stored
 * or passed along with the push data. Every field is null until its setter runs.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.notification;

import android.net.Uri;

import java.io.Serializable;

/**
 * Видимая часть пуш-уведомления, как её прислал Firebase
 */
public class PushNotification implements Serializable {

    /**
     * Fixed value for Java serialization; keep it when fields change compatibly, since a new
     * number makes older serialized instances unreadable.
     */
    public static final long serialVersionUID = 2018040513L;

    private String title;
    private String body;
    private String icon;
    private String sound;
    private String tag;
    private String color;
    private String clickAction;
    private String titleLocalizationKey;
    private String bodyLocalizationKey;
    /**
     * The arrays are stored as given, not copied, so later changes to the caller's array show
     * through here.
     */
    private String[] titleLocalizationArgs;
    private String[] bodyLocalizationArgs;
    /**
     * Kept as text, because Uri is not Serializable.
     */
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setTitleLocalizationKey(String titleLocalizationKey) {
        this.titleLocalizationKey = titleLocalizationKey;
    }

    public void setBodyLocalizationKey(String bodyLocalizationKey) {
        this.bodyLocalizationKey = bodyLocalizationKey;
    }

    public void setTitleLocalizationArgs(String[] titleLocalizationArgs) {
        this.titleLocalizationArgs = titleLocalizationArgs;
    }

    public void setBodyLocalizationArgs(String[] bodyLocalizationArgs) {
        this.bodyLocalizationArgs = bodyLocalizationArgs;
    }

    public void setLink(Uri link) {
        // A null Uri stores null; otherwise the Uri's string form is kept, which Uri.parse can
        // turn back into an equal Uri.
        this.link = link == null ? null : link.toString();
    }
}
