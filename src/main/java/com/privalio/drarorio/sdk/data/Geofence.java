/*
 * Describes one circular area tied to a bike: a center point and a radius around it, plus a name
 * and an active state. The id, bikeId and creationDate fields are marked so Gson, when it honours
 * @Expose, reads them but leaves them out of what it writes, so the same object serves as a server
 * response and as a request body carrying only name, radius, center and activeState. Only name,
 * radius and center have setters; activeState is set through a constructor alone and has no
 * getter.
 */
package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

/**
 * The radius is in metres around the center.
 */
public final class Geofence {
    @Expose(serialize = false)
    @SerializedName("id")
    private int id;

    @Expose(serialize = false)
    @SerializedName("bike_id")
    private int bikeId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose(serialize = false)
    @SerializedName("creation_date")
    private Date creationDate;

    @Expose
    @SerializedName("radius")
    private int radius;

    @Expose
    @SerializedName("center")
    private LatLong center;

    @Expose
    @SerializedName("active_state")
    private Integer activeState;

    public Geofence() {
        // Mask 127 sets all seven bits (1+2+4+8+16+32+64), so every field takes its default: the
        // two ids and radius 0, the rest null.
        this(0, 0, null, null, 0, null, null, 127, null);
    }

    public Geofence(int id, int bikeId, String name, Date creationDate, int radius, LatLong center, Integer activeState) {
        this.id = id;
        this.bikeId = bikeId;
        this.name = name;
        this.creationDate = creationDate;
        this.radius = radius;
        this.center = center;
        this.activeState = activeState;
    }

    public final int getId() {
        return this.id;
    }

    public final int getBikeId() {
        return this.bikeId;
    }

    public final String getName() {
        return this.name;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final LatLong getCenter() {
        return this.center;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }

    public final void setCenter(LatLong center) {
        this.center = center;
    }

    /**
     * Returns radius, the fifth constructor argument; component6 returns center, the sixth.
     */
    public final int component5() {
        return this.radius;
    }

    public final LatLong component6() {
        return this.center;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Geofence(int id, int bikeId, String name, Date creationDate, int radius, LatLong center, Integer activeState, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : bikeId, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : creationDate, (mask & 16) != 0 ? 0 : radius, (mask & 32) != 0 ? null : center, (mask & 64) != 0 ? null : activeState);
    }
}
