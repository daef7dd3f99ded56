package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * A place: a point with a radius, or a fence polygon.
 */
public class PlaceD {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * "x" is the latitude and "y" the longitude of the centre, as in GeoLocationD.
     */
    @Nullable
    @Expose
    @SerializedName("x")
    private Double pointX;

    @Nullable
    @Expose
    @SerializedName("y")
    private Double pointY;

    @Nullable
    @Expose
    @SerializedName("radius")
    private Double radius;

    @Nullable
    @Expose
    @SerializedName("fence")
    private List<GeoLocationD> fencePoints;

    /**
     * Bit 0 set: the place is public.
     */
    @Expose
    @SerializedName("attribute")
    private int attributeMask;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Nullable
    public Double getPointX() {
        return pointX;
    }

    @Nullable
    public Double getPointY() {
        return pointY;
    }

    @Nullable
    public Double getRadius() {
        return radius;
    }

    @Nullable
    public List<GeoLocationD> getFencePoints() {
        return fencePoints;
    }

    public int getAttributeMask() {
        return attributeMask;
    }
}
