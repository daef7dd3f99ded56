/*
 * Lists the map backends, each with the short string name used to look it up and a flag saying
 * whether it is implemented. getInstance and parse both match that name exactly. getInstance
 * returns null when nothing matches, while parse falls back to GOOGLE.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;

public enum MapProvider implements Serializable {

    OSM("osm", true),
    GOOGLE("gmaps", true),
    /**
     * YANDEX is listed but flagged as not implemented, so isImplemented returns false for it.
     */
    YANDEX("ymaps", false);

    private String name;
    private boolean implemented;
    MapProvider(String name, boolean implemented) {
        this.name = name;
        this.implemented = implemented;
    }

    public String getName() {
        return name;
    }

    public boolean isImplemented() {
        return implemented;
    }

    @Nullable
    public static MapProvider getInstance(String name) {
        // A null name is logged as an error, while an unknown name just returns null with no log.
        if (name == null) {
            MyLog.e(getLogTag(), "name is null");
            return null;
        }

        for (MapProvider mp: MapProvider.values()){
            if (mp.getName().equals(name)){
                return mp;
            }
        }
        return null;
    }

    private static String getLogTag() {
        return MapProvider.class.getSimpleName();
    }

    /**
     * Never returns null: a null or unknown name, for example "ymap", yields GOOGLE. Matching is
     * case sensitive.
     */
    public static MapProvider parse(@Nullable String name){
        if (name == null) {
            return GOOGLE;
        }

        for (MapProvider mp: MapProvider.values()){
            if (mp.getName().equals(name)){
                return mp;
            }
        }
        return GOOGLE;
    }

    public static final long serialVersionUID = 2018082102L;
}
