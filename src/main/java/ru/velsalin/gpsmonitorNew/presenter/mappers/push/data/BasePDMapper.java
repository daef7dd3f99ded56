/*
 * Provides shared field readers for push data maps. Each helper looks up one fixed key in the
 * string-to-string payload and converts it to the type the subclass mappers store. Absent keys
 * give null, except permissions, which gives an empty list, so subclasses can call any helper
 * whatever the push type. Numeric values use the standard parsers, so a present but malformed
 * value throws NumberFormatException instead of returning null.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.presenter.mappers.BaseMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.Converter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;

public abstract class BasePDMapper extends BaseMapper {

    /**
     * containsKey only guards against a missing key; a key present with value "42" yields 42L, and
     * a non-numeric or null value makes Long.parseLong throw NumberFormatException.
     */
    @Nullable
    protected Long getId(Map<String, String> map ) {
        if (map.containsKey("id")) {
            return Long.parseLong(map.get("id"));
        }
        return null;
    }

    @Nullable
    protected String getText(Map<String, String> map) {
        return map.get("text");
    }

    @Nullable
    protected Long getDeviceId(Map<String, String> map) {
        if (map.containsKey("device_id")) {
            return Long.parseLong(map.get("device_id"));
        }
        return null;
    }

    @Nullable
    protected String getDeviceName(Map<String, String> map) {
        return map.get("device_name");
    }

    /**
     * Prefixes the raw device_img value with basePicUrl() and inserts no separator, so the stored
     * value must already fit directly after that prefix.
     */
    @Nullable
    protected String getDeviceImgLink(Map<String, String> map) {
        if (map.containsKey("device_img")) {
            return basePicUrl().concat(map.get("device_img"));
        }
        return null;
    }

    @Nullable
    protected Long getGroupId(Map<String, String> map) {
        if (map.containsKey("group_id")) {
            return Long.parseLong(map.get("group_id"));
        }
        return null;
    }

    @Nullable
    protected String getGroupName(Map<String, String> map) {
        return map.get("group_name");
    }

    @Nullable
    protected String getGroupImgLink(Map<String, String> map) {
        if (map.containsKey("group_img")) {
            return basePicUrl().concat(map.get("group_img"));
        }
        return null;
    }

    @Nullable
    protected Long getPlaceId(Map<String, String> map) {
        if (map.containsKey("place_id")) {
            return Long.parseLong(map.get("place_id"));
        }
        return null;
    }

    @Nullable
    protected String getPlaceName(Map<String, String> map) {
        return map.get("place_name");
    }

    /**
     * Latitude comes from key "x" and longitude from key "y"; a value such as "55.75" parses to
     * 55.75.
     */
    @Nullable
    protected Double getLatitude(Map<String, String> map) {
        if (map.containsKey("x")) {
            return Double.parseDouble(map.get("x"));
        }
        return null;
    }

    @Nullable
    protected Double getLongitude(Map<String, String> map) {
        if (map.containsKey("y")) {
            return Double.parseDouble(map.get("y"));
        }
        return null;
    }

    @NotNull
    protected List<Permission> getPermissions(Map<String, String> map) {
        if (map.containsKey("permissions")) {
            int permissions = Integer.parseInt(map.get("permissions"));
            Converter<Permission> converter = new Converter<Permission>(Permission.values());
            return converter.getList(permissions);
        }
        return new ArrayList<>();
    }
}
