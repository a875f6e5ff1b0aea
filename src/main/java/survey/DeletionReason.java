package survey;

/**
 * The reasons offered by the account deletion survey, each with the value sent to analytics.
 */
public enum DeletionReason {
    StolenBike("stolen_bike"),
    SoldBike("sold_bike"),
    NoUse("no_use"),
    Other("other");

    private final String reason;

    DeletionReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
