/*
 * Holds an image's paths in three sizes as Gson reads them from the "small", "medium" and "big"
 * keys. Any of the three lists is null when its key is absent, so callers check each one before
 * indexing into it.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Image paths by size; entry i of each list is the same image.
 */
public class ImgD {

    @Nullable
    @Expose
    @SerializedName("small")
    private List<String> small;

    @Nullable
    @Expose
    @SerializedName("medium")
    private List<String> medium;

    @Nullable
    @Expose
    @SerializedName("big")
    private List<String> big;

    @Nullable
    public List<String> getSmall() {
        return small;
    }

    @Nullable
    public List<String> getMedium() {
        return medium;
    }

    @Nullable
    public List<String> getBig() {
        return big;
    }
}
