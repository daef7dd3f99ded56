/*
 * Base map cluster item that stores a ClusterItemType tag given at construction and returns it
 * from getType.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import com.google.maps.android.clustering.ClusterItem;

abstract public class AbstractClusterItem implements ClusterItem {
    private ClusterItemType type;
    public AbstractClusterItem(ClusterItemType type) {

        this.type = type;
    }
    public ClusterItemType getType() {
        return type;
    }
}
