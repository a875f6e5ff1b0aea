/*
 * Store action wrapping a Throwable named failure, set once and returned by getFailure.
 */
package app.action;

import app.store.AppAction;

public final class FailureState implements AppAction {

    private final Throwable failure;

    public FailureState(Throwable failure) {
        super();
        this.failure = failure;
    }

    public final Throwable getFailure() {
        return failure;
    }
}
