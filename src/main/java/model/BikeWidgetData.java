/*
 * Mutable holder of the values the home-screen bike widget shows, filled through setters and read
 * through getters. Numbers start at -1 and strings start empty, so unset values never read as
 * null. updatedAt stays null until it is set.
 */
package model;

import com.privalio.drarorio.sdk.data.User;

import java.util.Date;

/**
 * What the home-screen bike widget shows: the bike's name, battery, range and address, and when
 * they were fetched. Unknown numbers are -1.
 */
public final class BikeWidgetData {

    private User user;
    private String bikeName = "";
    /**
     * Stays -1 until a range is set, so readers must check for -1 before showing it.
     */
    private int range = -1;
    private boolean charging;
    /**
     * Also -1 when unknown; a real value is a whole percentage.
     */
    private int batteryPercentage = -1;
    private String address = "";
    /**
     * Null until set; it marks when the shown values were fetched.
     */
    private Date updatedAt;

    public final void setUser(User user) {
        this.user = user;
    }

    public final String getBikeName() {
        return bikeName;
    }

    public final void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public final int getRange() {
        return range;
    }

    public final void setRange(int range) {
        this.range = range;
    }

    public final boolean isCharging() {
        return charging;
    }

    public final void setCharging(boolean charging) {
        this.charging = charging;
    }

    public final int getBatteryPercentage() {
        return batteryPercentage;
    }

    public final void setBatteryPercentage(int batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final Date getUpdatedAt() {
        return updatedAt;
    }

    public final void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
