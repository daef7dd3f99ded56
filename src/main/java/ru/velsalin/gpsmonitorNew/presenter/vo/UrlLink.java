/*
 * Describes a URL found in a piece of text: its string and its start and end offsets. A content
 * type and thumbnails can be attached later through setters. The object is Serializable, but its
 * Bitmap thumbnail is not carried across serialization.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import android.graphics.Bitmap;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class UrlLink implements Serializable {

    private String urlString;
    /**
     * Offsets are stored exactly as given; no range or ordering check is done.
     */
    private int startIndex;
    private int endIndex;

    /**
     * Null until setType is called.
     */
    private @Nullable
    UrlType type;
    /**
     * Transient because Bitmap is not Serializable; after deserialization this is null and must be
     * set again.
     */
    private @Nullable
    transient Bitmap videoThumbnail;
    private String thumbnailUrl;

    public UrlLink(String urlString, int startIndex, int endIndex) {
        this.urlString = urlString;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public String getUrlString() {
        return urlString;
    }

    public @Nullable
    UrlType getType() {
        return type;
    }

    public void setType(@Nullable UrlType type) {
        this.type = type;
    }

    public @Nullable
    Bitmap getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(@Nullable Bitmap videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
