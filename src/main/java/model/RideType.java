package model;

/**
 * Bucket size of the bike statistics request; value is the API's "type" parameter.
 */
public enum RideType {
    HOURLY("hour"),
    DAILY("day"),
    WEEKLY("week"),
    MONTHLY("month");

    private final String value;

    RideType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
