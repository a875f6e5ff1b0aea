/*
 * Store action carrying one int count, stored as given with no range check.
 */
package app.action;

import app.store.AppAction;

public final class CountState implements AppAction {

    private final int count;

    public CountState(int count) {
        this.count = count;
    }

    public final int getCount() {
        return count;
    }
}
