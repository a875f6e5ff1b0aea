/*
 * Store action carrying one int index, stored without any bounds check.
 */
package app.action;

import app.store.AppAction;

public final class IndexState implements AppAction {

    private final int index;

    public IndexState(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
