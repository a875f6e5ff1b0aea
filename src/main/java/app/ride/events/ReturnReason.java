/*
 * Enumerates return reasons, each constant carrying a fixed snake_case string that the private
 * constructor stores.
 */
package app.ride.events;

public enum ReturnReason {
    AccidentallyReported("accidentally_reported"),
    Found("found"),
    PoliceReturned("police_returned"),
    LookMyself("look_for_it_myself"),
    Other("other");

    private final String reason;

    ReturnReason(String reason) {
        this.reason = reason;
    }
}
