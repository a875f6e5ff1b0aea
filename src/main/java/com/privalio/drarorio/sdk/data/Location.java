package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

/**
 * One position fix of a bike. The id is text on the app side, so map layers can use it as a
 * feature id.
 */
public final class Location {
    @Expose(serialize = false)
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("lon")
    private double lon;

    @Expose
    @SerializedName("date")
    private Date date;

    @Expose
    @SerializedName("speed")
    private int speed;

    @Expose(serialize = false)
    @SerializedName("bike_id")
    private int bikeId;

    @Expose
    @SerializedName("is_accurate")
    private boolean accurate;

    public Location() {
        this(null, 0.0, 0.0, null, 0, 0, false, 127, null);
    }

    public Location(String id, double lat, double lon, Date date, int speed, int bikeId, boolean accurate) {
        this.id = id;
        this.lat = lat;
        this.lon = lon;
        this.date = date;
        this.speed = speed;
        this.bikeId = bikeId;
        this.accurate = accurate;
    }

    public final String getId() {
        return this.id;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final Date getDate() {
        return this.date;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Location(String id, double lat, double lon, Date date, int speed, int bikeId, boolean accurate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? 0.0 : lat, (mask & 4) != 0 ? 0.0 : lon, (mask & 8) != 0 ? null : date, (mask & 16) != 0 ? 0 : speed, (mask & 32) != 0 ? 0 : bikeId, (mask & 64) != 0 ? false : accurate);
    }
}
