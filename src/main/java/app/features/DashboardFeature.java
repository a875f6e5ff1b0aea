/*
 * Carries one dashboard flag that Gson maps from the JSON key paag. Equality and hashing use that
 * flag alone.
 */
package app.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DashboardFeature {
    @SerializedName("paag")
    private boolean paagEnabled;

    public DashboardFeature(boolean paagEnabled) {
        this.paagEnabled = paagEnabled;
    }

    /**
     * Bit 1 of mask replaces the passed argument with true.
     */
    public DashboardFeature(boolean paagEnabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : paagEnabled);
    }

    public boolean getPaagEnabled() {
        return this.paagEnabled;
    }

    @Override
    public String toString() {
        return "DashboardFeature(paag=" + this.paagEnabled + ")";
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof DashboardFeature) && this.paagEnabled == ((DashboardFeature) other).paagEnabled);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.paagEnabled);
    }

    public DashboardFeature() {
        // Mask 1 overrides the false argument, so an instance built with no arguments has
        // paagEnabled set to true.
        this(false, 1, null);
    }
}
