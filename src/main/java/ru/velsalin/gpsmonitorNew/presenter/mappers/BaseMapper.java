/*
 * Base for the presenter mappers: prefixes server-relative image paths with a base URL and gives a
 * log tag from the runtime subclass name. Both image getters use only the first list entry. They
 * return null for a null image, a null or empty list, or a null first entry.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import ru.velsalin.gpsmonitorNew.model.dto.ImgD;

public abstract class BaseMapper {

    /**
     * Read on each call, and one trailing slash is stripped before a path is appended.
     */
    public static String basePicUrl () {
        // "gpsmonitor.server" (ApiModule) points the images at that server too.
        String server = System.getProperty("gpsmonitor.server");
        return server != null ? server.replaceAll("/$", "") : "https://media.example";
    }

    public String getThumbUrl(ImgD img) {
        if (img == null) return null;
        if (img.getMedium() == null || img.getMedium().isEmpty()) return null;
        String str = img.getMedium().get(0);
        if (str == null) {
            return null;
        } else {
            return basePicUrl().concat(str);
        }
    }

    public String getFullImgUrl(ImgD img) {
        if (img == null) return null;
        if (img.getBig() == null || img.getBig().isEmpty()) return null;
        String str = img.getBig().get(0);
        if (str == null) {
            return null;
        } else {
            return basePicUrl().concat(str);
        }
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
