/*
 * Holds one message of a dialog: an id fixed at construction, text, date, sending device, delivery
 * attributes, optional service Info, and the links found in the text. The link list has no setter,
 * so it is filled by adding to the list that getUrlLinkList returns. The nested Info carries a
 * code and a list of permissions, and both classes implement Serializable.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A message of a dialog, with the links found in its text.
 */
public class Message implements Serializable {

    private final long id;
    private String text;
    private Date date;
    @Nullable
    private Device device;
    /**
     * The attribute list starts empty, and setAttrs replaces it by reference without copying.
     */
    private List<MessageAttr> attrs = new ArrayList<>();
    @Nullable
    private Info info;
    /**
     * This list is never replaced after construction, and getUrlLinkList hands out the live list.
     */
    private List<UrlLink> urlLinkList = new ArrayList<>();

    public Message(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Nullable
    public Device getDevice() {
        return device;
    }

    public void setDevice(@Nullable Device device) {
        this.device = device;
    }

    public List<MessageAttr> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<MessageAttr> attrs) {
        this.attrs = attrs;
    }

    @Nullable
    public Info getInfo() {
        return info;
    }

    public void setInfo(@Nullable Info info) {
        this.info = info;
    }

    public List<UrlLink> getUrlLinkList() {
        return urlLinkList;
    }

    /**
     * Extra data of a service message: a code and the permissions it is about.
     */
    public static class Info implements Serializable {

        private String m;
        /**
         * The permission list starts empty, so it is non-null unless setPermissionList is given
         * null.
         */
        private List<Permission> permissionList = new ArrayList<>();

        public String getM() {
            return m;
        }

        public void setM(String m) {
            this.m = m;
        }

        public List<Permission> getPermissionList() {
            return permissionList;
        }

        public void setPermissionList(List<Permission> permissionList) {
            this.permissionList = permissionList;
        }
    }
}
