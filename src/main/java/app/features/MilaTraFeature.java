/*
 * Holds six MilaTra options that Gson maps from the annotated JSON keys: five flags and a
 * renewable-insurance date limit kept as an unparsed string. Only linkDealer and
 * managedSubscriptions have setters. equals and hashCode cover all six fields and compare the
 * string null-safely.
 */
package app.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MilaTraFeature {
    @SerializedName("connectivity")
    private boolean connectivity;
    @SerializedName("insurance")
    private boolean insurance;
    @SerializedName("link_dealer")
    private boolean linkDealer;
    @SerializedName("managed_subscriptions")
    private boolean managedSubscriptions;
    @SerializedName("show_activation_code")
    private boolean showActivationCode;
    @SerializedName("renewable_insurance_date_limit")
    private String renewableInsuranceDateLimit;

    public boolean getShowActivationCode() {
        return this.showActivationCode;
    }

    public MilaTraFeature(boolean connectivity, boolean insurance, boolean linkDealer, boolean managedSubscriptions, boolean showActivationCode, String renewableInsuranceDateLimit) {
        this.connectivity = connectivity;
        this.insurance = insurance;
        this.linkDealer = linkDealer;
        this.managedSubscriptions = managedSubscriptions;
        this.showActivationCode = showActivationCode;
        this.renewableInsuranceDateLimit = renewableInsuranceDateLimit;
    }

    /**
     * Mask bits select defaults argument by argument. Bits 1, 2 and 4 force connectivity,
     * insurance and linkDealer to true. Bits 8 and 16 force managedSubscriptions and
     * showActivationCode to false. Bit 32 forces the date limit to null.
     */
    public MilaTraFeature(boolean connectivity, boolean insurance, boolean linkDealer, boolean managedSubscriptions, boolean showActivationCode, String renewableInsuranceDateLimit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : connectivity, (mask & 2) != 0 ? true : insurance, (mask & 4) != 0 ? true : linkDealer, (mask & 8) != 0 ? false : managedSubscriptions, (mask & 16) != 0 ? false : showActivationCode, (mask & 32) != 0 ? null : renewableInsuranceDateLimit);
    }

    public String getRenewableInsuranceDateLimit() {
        return this.renewableInsuranceDateLimit;
    }

    /**
     * Changing linkDealer here, or managedSubscriptions below, also changes the results of equals
     * and hashCode, because both fields take part in them.
     */
    public void setLinkDealer(boolean linkDealer) {
        this.linkDealer = linkDealer;
    }

    public void setManagedSubscriptions(boolean managedSubscriptions) {
        this.managedSubscriptions = managedSubscriptions;
    }

    public boolean getInsurance() {
        return this.insurance;
    }

    public boolean getLinkDealer() {
        return this.linkDealer;
    }

    public boolean getManagedSubscriptions() {
        return this.managedSubscriptions;
    }

    public boolean getConnectivity() {
        return this.connectivity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MilaTraFeature)) {
            return false;
        }
        MilaTraFeature milaTraFeature = (MilaTraFeature) other;
        return this.connectivity == milaTraFeature.connectivity && this.insurance == milaTraFeature.insurance && this.linkDealer == milaTraFeature.linkDealer && this.managedSubscriptions == milaTraFeature.managedSubscriptions && this.showActivationCode == milaTraFeature.showActivationCode && Intrinsics.areEqual(this.renewableInsuranceDateLimit, milaTraFeature.renewableInsuranceDateLimit);
    }

    @Override
    public int hashCode() {
        // Folds the five flags in declaration order, multiplying by 31 before adding each next
        // term. A null date limit then adds 0.
        int m = ((((Boolean.hashCode(this.connectivity) * 31 + Boolean.hashCode(this.insurance)) * 31 + Boolean.hashCode(this.linkDealer)) * 31 + Boolean.hashCode(this.managedSubscriptions)) * 31 + Boolean.hashCode(this.showActivationCode)) * 31;
        String str = this.renewableInsuranceDateLimit;
        return m + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "MilaTraFeature(connectivity=" + this.connectivity + ", insurance=" + this.insurance + ", linkDealer=" + this.linkDealer + ", managedSubscriptions=" + this.managedSubscriptions + ", showActivationCode=" + this.showActivationCode + ", renewableInsuranceDateLimit=" + this.renewableInsuranceDateLimit + ")";
    }

    public MilaTraFeature() {
        // Mask 63 sets all six bits, which overrides every passed argument. The result has
        // connectivity, insurance and linkDealer true, managedSubscriptions and showActivationCode
        // false, and a null date limit.
        this(false, false, false, false, false, null, 63, null);
    }
}
