/*
 * Holds the bike-pairing settings that Gson maps from the JSON keys automatic, hours and
 * request_pairing. Value-based equals, hashCode and toString cover all three fields, and the mask
 * constructor and the no-argument constructor supply defaults for fields that are not given.
 */
package app.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BikePairingFeature {
    @SerializedName("automatic")
    private boolean automatic;
    @SerializedName("hours")
    private final int hours;
    @SerializedName("request_pairing")
    private boolean requestPairing;

    public BikePairingFeature(boolean automatic, int hours, boolean requestPairing) {
        this.automatic = automatic;
        this.hours = hours;
        this.requestPairing = requestPairing;
    }

    /**
     * Each set bit of mask replaces one argument with its default: bit 1 sets automatic to false,
     * bit 2 sets hours to 1, and bit 4 sets requestPairing to false. The marker is never read.
     */
    public BikePairingFeature(boolean automatic, int hours, boolean requestPairing, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : automatic, (mask & 2) != 0 ? 1 : hours, (mask & 4) != 0 ? false : requestPairing);
    }

    public boolean getRequestPairing() {
        return this.requestPairing;
    }

    public boolean getAutomatic() {
        return this.automatic;
    }

    public int getHours() {
        return this.hours;
    }

    /**
     * Mask 7 sets all three bits, so the 0 passed for hours becomes 1, giving automatic=false,
     * hours=1 and requestPairing=false.
     */
    public BikePairingFeature() {
        this(false, 0, false, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BikePairingFeature)) {
            return false;
        }
        BikePairingFeature bikePairingFeature = (BikePairingFeature) other;
        return this.automatic == bikePairingFeature.automatic && this.hours == bikePairingFeature.hours && this.requestPairing == bikePairingFeature.requestPairing;
    }


    @Override
    public int hashCode() {
        // For the defaults, Boolean.hashCode(false) is 1237, so the result is (1237*31 + 1)*31 +
        // 1237 = 1190025.
        return (((Boolean.hashCode(this.automatic) * 31) + Integer.hashCode(this.hours)) * 31) + Boolean.hashCode(this.requestPairing);
    }

    @Override
    public String toString() {
        return "BikePairingFeature(automatic=" + this.automatic + ", hours=" + this.hours + ", requestPairing=" + this.requestPairing + ")";
    }
}
