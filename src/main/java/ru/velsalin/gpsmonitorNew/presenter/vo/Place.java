/*
 * Holds one place known to the app: a fixed id and name given to the constructor, optional
 * description text, and its shape. The shape is kept either as a centre (pointX, pointY) with a
 * radius or as a list of fence points. The nullable fields stay null until their setters run.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A place: a centre point with a radius, or a fence polygon.
 */
public class Place implements Serializable {

    /**
     * id and name have no setters, so they are fixed once the constructor runs.
     */
    private long id;
    private String name;
    @Nullable
    private String description;
    @Nullable
    private Double pointX;
    @Nullable
    private Double pointY;
    @Nullable
    private Double radius;
    /**
     * Starts as an empty list rather than null, and getFencePoints returns this same list, so a
     * caller adding to it changes the place itself.
     */
    private List<GeoLocation> fencePoints = new ArrayList<>();
    private boolean isPublic;

    public Place(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public Double getPointX() {
        return pointX;
    }

    public void setPointX(@Nullable Double pointX) {
        this.pointX = pointX;
    }

    @Nullable
    public Double getPointY() {
        return pointY;
    }

    public void setPointY(@Nullable Double pointY) {
        this.pointY = pointY;
    }

    @Nullable
    public Double getRadius() {
        return radius;
    }

    public void setRadius(@Nullable Double radius) {
        this.radius = radius;
    }

    public List<GeoLocation> getFencePoints() {
        return fencePoints;
    }

    public void setFencePoints(List<GeoLocation> fencePoints) {
        this.fencePoints = fencePoints;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }
}
