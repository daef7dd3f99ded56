/*
 * Lists the actions the app can offer, each tying one icon drawable to a label string and a
 * description string through their Android resource ids. The ids are fixed per constant when it is
 * constructed and read back through three getters, and implementing Serializable lets a constant
 * be stored wherever a Serializable value is accepted.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

import ru.velsalin.gpsmonitorNew.R;

public enum Action implements Serializable {
    CREATE_NEW_GROUP(R.drawable.create_new_group, R.string.create_new_group_lbl, R.string.create_new_group_desc),
    CONNECT_PRIVATE_GROUP(R.drawable.connect_private_group, R.string.connect_private_group_lbl, R.string.connect_private_group_desc),
    CONNECT_PUBLIC_GROUP(R.drawable.connect_public_group, R.string.connect_public_group_lbl, R.string.connect_public_group_desc),
    ATTACH_GROUP_TO_MAIN_SCREEN(R.drawable.attach_group_to_main_screen, R.string.attach_group_to_main_screen_lbl, R.string.attach_group_to_main_screen_desc),
    ATTACH_DEVICE_TO_MAIN_SCREEN(R.drawable.attach_device_to_main_screen, R.string.attach_device_to_main_screen_lbl, R.string.attach_device_to_main_screen_desc),
    ADD_MONITORED_DEVICE(R.drawable.add_monitored_device, R.string.add_monitored_device_lbl, R.string.add_monitored_device_desc);
    /**
     * Plain ints set once in the constructor; the class has no setters, so they never change
     * afterwards.
     */
    private int iconResId;
    private int labelResId;
    private int descResId;

    /**
     * Arguments come in the order icon, label, description; because all three are plain ints, a
     * constant that swapped them would compile and show the wrong resource.
     */
    Action(int icon_resId, int label_resId, int desc_resId) {
        iconResId = icon_resId;
        labelResId = label_resId;
        descResId = desc_resId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public int getDescResId() {
        return descResId;
    }


}
