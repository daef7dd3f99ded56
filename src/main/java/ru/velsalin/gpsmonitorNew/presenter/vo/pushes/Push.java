/*
 * Serializable holder for a push message, pairing its notification part with its data part. Both
 * start null and are set independently, so readers must null-check each one.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes;

import java.io.Serializable;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushData;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.notification.PushNotification;

public class Push implements Serializable {

    /**
     * A fixed serialization version; changing it makes previously serialized instances
     * incompatible.
     */
    public static final long serialVersionUID = 2018040511;

    private PushNotification notification;
    private PushData data;

    public PushNotification getNotification() {
        return notification;
    }

    public void setNotification(PushNotification notification) {
        this.notification = notification;
    }

    public PushData getData() {
        return data;
    }

    public void setData(PushData data) {
        this.data = data;
    }
}
