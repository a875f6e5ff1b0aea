/*
 * Maps its single bike profile key constant to a fixed lowercase string, which getType returns.
 */
package app.analytics;

public enum BikeProfileKey {
    BIKE_TYPE_NAME("bike_type_name");

    private final String type;

    BikeProfileKey(final String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
