package com.privalio.drarorio.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

/**
 * What the phone sends while a phone-GPS ride runs: the bike's IMEI with the tracker and BLE readings.
 */
public final class CTPhoneRide {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("imei")
    private long imei;

    @Expose
    @SerializedName("date")
    private Date date;

    @Expose
    @SerializedName("ride_type")
    private String rideType;

    @Expose
    @SerializedName("tracker")
    private Tracker tracker;

    @Expose
    @SerializedName("ble_device")
    private CTBleDevice bleDevice;

    public CTPhoneRide() {
        this(0, 0L, null, null, null, null, 63, null);
    }

    public CTPhoneRide(int id, long imei, Date date, String rideType, Tracker tracker, CTBleDevice bleDevice) {
        this.id = id;
        this.imei = imei;
        this.date = date;
        this.rideType = rideType;
        this.tracker = tracker;
        this.bleDevice = bleDevice;
    }

    public final Tracker getTracker() {
        return this.tracker;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CTPhoneRide(int id, long imei, Date date, String rideType, Tracker tracker, CTBleDevice bleDevice, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0L : imei, (mask & 4) != 0 ? null : date, (mask & 8) != 0 ? null : rideType, (mask & 16) != 0 ? null : tracker, (mask & 32) != 0 ? null : bleDevice);
    }
}
