package model;

/**
 * The states of a theft case; value is the case_status the API uses.
 */
public enum TheftCaseStatus {
    Reported("reported"),
    InRecovery("in_recovery"),
    FalseClaim("false_claim"),
    Found("found"),
    Returned("returned"),
    NotFound("not_found"),
    Replaced("replaced"),
    Cancelled("cancelled");

    private final String value;

    TheftCaseStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
