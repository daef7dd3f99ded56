package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

/**
 * An item of the main screen: a device or a group. Id, name and image come from whichever is
 * set, the device first.
 */
public class MainItem implements Serializable {

    @Nullable
    private Device device;
    @Nullable
    private Group group;

    @Nullable
    public Device getDevice() {
        return device;
    }

    public void setDevice(@Nullable Device device) {
        this.device = device;
    }

    @Nullable
    public Group getGroup() {
        return group;
    }

    public void setGroup(@Nullable Group group) {
        this.group = group;
    }

    private Correspondent getCorrespondent() {
        return device != null ? device : group;
    }

    public long getId() {
        return getCorrespondent().getId();
    }

    public String getName() {
        return getCorrespondent().getName();
    }

    public String getImageLink() {
        return getCorrespondent().getImageLink();
    }
}
