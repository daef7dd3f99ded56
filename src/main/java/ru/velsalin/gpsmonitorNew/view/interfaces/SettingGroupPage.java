/*
 * Page for one SettingGroup; setEdited reports whether there are unsaved changes.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;

public interface SettingGroupPage extends Page<SettingGroup> {
    void setEdited(boolean b);
}
