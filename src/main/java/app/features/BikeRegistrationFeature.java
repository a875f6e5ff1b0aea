/*
 * Holds bike-registration options that Gson reads from the annotated JSON keys: whether IMEI and
 * frame scans are offered, and two image URLs for the activation code. Every field except
 * hasFrameScan has a setter, so an instance can be adjusted after it is read. equals and hashCode
 * compare all four fields and treat two null URLs as equal.
 */
package app.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BikeRegistrationFeature {
    @SerializedName("has_frame_scan")
    private final boolean hasFrameScan;
    @SerializedName("activation_code_example_image_url")
    private String activationCodeExampleImageUrl;
    @SerializedName("activation_code_location_image_url")
    private String activationCodeLocationImageUrl;
    @SerializedName("has_imei_scan")
    private boolean hasImeiScan;

    public BikeRegistrationFeature(boolean hasImeiScan, boolean hasFrameScan, String activationCodeExampleImageUrl, String activationCodeLocationImageUrl) {
        this.hasImeiScan = hasImeiScan;
        this.hasFrameScan = hasFrameScan;
        this.activationCodeExampleImageUrl = activationCodeExampleImageUrl;
        this.activationCodeLocationImageUrl = activationCodeLocationImageUrl;
    }

    /**
     * Bits 1 and 2 of mask force hasImeiScan and hasFrameScan to true. Bits 4 and 8 force the
     * example and location URLs to null. An unset bit keeps the passed argument.
     */
    public BikeRegistrationFeature(boolean hasImeiScan, boolean hasFrameScan, String activationCodeExampleImageUrl, String activationCodeLocationImageUrl, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : hasImeiScan, (mask & 2) != 0 ? true : hasFrameScan, (mask & 4) != 0 ? null : activationCodeExampleImageUrl, (mask & 8) != 0 ? null : activationCodeLocationImageUrl);
    }

    public String getActivationCodeExampleImageUrl() {
        return this.activationCodeExampleImageUrl;
    }

    public String getActivationCodeLocationImageUrl() {
        return this.activationCodeLocationImageUrl;
    }

    public boolean getHasFrameScan() {
        return this.hasFrameScan;
    }

    public boolean getHasImeiScan() {
        return this.hasImeiScan;
    }

    public void setActivationCodeExampleImageUrl(String url) {
        this.activationCodeExampleImageUrl = url;
    }

    public void setActivationCodeLocationImageUrl(String url) {
        this.activationCodeLocationImageUrl = url;
    }

    public void setHasImeiScan(boolean hasImeiScan) {
        this.hasImeiScan = hasImeiScan;
    }

    @Override
    public String toString() {
        return "BikeRegistrationFeature(hasImeiScan=" + this.hasImeiScan + ", hasFrameScan=" + this.hasFrameScan + ", activationCodeExampleImageUrl=" + this.activationCodeExampleImageUrl + ", activationCodeLocationImageUrl=" + this.activationCodeLocationImageUrl + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BikeRegistrationFeature)) {
            return false;
        }
        BikeRegistrationFeature bikeRegistrationFeature = (BikeRegistrationFeature) other;
        // Intrinsics.areEqual is null-safe, so two null URLs compare equal and a null never throws
        // here.
        return this.hasImeiScan == bikeRegistrationFeature.hasImeiScan && this.hasFrameScan == bikeRegistrationFeature.hasFrameScan && Intrinsics.areEqual(this.activationCodeExampleImageUrl, bikeRegistrationFeature.activationCodeExampleImageUrl) && Intrinsics.areEqual(this.activationCodeLocationImageUrl, bikeRegistrationFeature.activationCodeLocationImageUrl);
    }


    @Override
    public int hashCode() {
        // The two booleans are folded in first, each step multiplying by 31. A null URL adds 0,
        // which matches equals treating two null URLs as equal.
        int m = ((Boolean.hashCode(this.hasImeiScan) * 31) + Boolean.hashCode(this.hasFrameScan)) * 31;
        String str = this.activationCodeExampleImageUrl;
        int hash = (m + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.activationCodeLocationImageUrl;
        return hash + (str2 != null ? str2.hashCode() : 0);
    }

    /**
     * Mask 15 sets all four bits, so both false arguments are replaced. The result has
     * hasImeiScan=true, hasFrameScan=true and both URLs null.
     */
    public BikeRegistrationFeature() {
        this(false, false, null, null, 15, null);
    }
}
