/*
 * Immutable value holder pairing a battery percentage string with a support mode string, both
 * stored exactly as given, with null allowed. Equality, hashing and the text form all use exactly
 * these two fields, so two instances holding equal strings behave as the same value in sets and
 * map keys.
 */
package app.dorretia;

import java.util.Objects;

public final class BluetoothSuccessModel {

    private final String batteryPercentage;
    private final String supportMode;

    public BluetoothSuccessModel(String batteryPercentage, String supportMode) {
        this.batteryPercentage = batteryPercentage;
        this.supportMode = supportMode;
    }

    /**
     * Gets the ui model for battery percentage.
     *
     * @return the battery percentage.
     */
    public final String getBatteryPercentage() {
        return this.batteryPercentage;
    }

    /**
     * Gets the ui model for the support mode.
     *
     * @return status of support mode.
     */
    public final String getSupportMode() {
        return this.supportMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BluetoothSuccessModel))
            return false;
        BluetoothSuccessModel model = (BluetoothSuccessModel) other;
        // Objects.equals treats two nulls as equal, so two models with both fields null compare
        // equal.
        if (!Objects.equals(this.batteryPercentage, model.batteryPercentage))
            return false;
        if (!Objects.equals(this.supportMode, model.supportMode))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as h1 * 31 + h2, with null hashing to 0; e.g. both fields null
        // gives 0 * 31 + 0 = 0. Equal models always get equal hashes because equals compares the
        // same two fields.
        int result = Objects.hashCode(this.batteryPercentage);
        result = result * 31 + Objects.hashCode(this.supportMode);
        return result;
    }

    @Override
    public String toString() {
        return "BluetoothSuccessModel(batteryPercentage=" + this.batteryPercentage + ", supportMode=" + this.supportMode + ")";
    }

}
