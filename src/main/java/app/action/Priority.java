package app.action;

import app.store.AppAction;

public final class Priority implements AppAction {

    private final int priority;

    // Defaults to 1 when no value is given
    public Priority() {
        this(1);
    }

    /**
     * Any int is accepted here; no range check is made on value.
     */
    public Priority(int value) {

        this.priority = value;
    }

    public final int getPriority() {
        return priority;
    }
}
