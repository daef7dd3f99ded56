/*
 * Methods a host offers a draggable device container: hide mode, drag and show/hide callbacks, map
 * wrapper and height.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import ru.velsalin.gpsmonitorNew.view.map.IMapWrapper;

public interface WithDeviceInfoContainer {
    boolean isNeedToHideFully();

    void updateViewAfterDrag();

    void onDeviceContainerShown();
    void onDeviceContainerHidden();

    IMapWrapper getMapWrapper();

    int getHeight();
}
