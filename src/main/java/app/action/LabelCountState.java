/*
 * Store action pairing a String label with an int count; both fields are set only in the
 * constructor and have no setters.
 */
package app.action;

import app.store.AppAction;

public final class LabelCountState implements AppAction{
    private String label;
    private int count;

    public LabelCountState(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public final String getLabel() {
        return label;
    }

    public final int getCount() {
        return count;
    }
}
