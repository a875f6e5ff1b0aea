/*
 * Store action carrying one int value, stored without any range check.
 */
package app.action;

import app.store.AppAction;

public final class ValueState implements AppAction {

    private final int value;

    public ValueState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
