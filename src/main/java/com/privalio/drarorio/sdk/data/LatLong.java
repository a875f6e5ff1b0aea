/*
 * Holds a latitude and longitude as doubles under the JSON keys lat and lon, both read and
 * written; Geofence uses it as its center.
 */
package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LatLong {
    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("lon")
    private double lon;

    public LatLong() {
        // Mask 3 sets bits 1 and 2, so both coordinates become 0.0; a default LatLong therefore
        // equals a real point at 0.0, 0.0.
        this(0.0, 0.0, 3, null);
    }

    public LatLong(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public LatLong(double lat, double lon, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0 : lat, (mask & 2) != 0 ? 0.0 : lon);
    }
}
