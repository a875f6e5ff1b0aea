/*
 * Store action carrying one boolean. The field is private with no setter, so it stays as
 * constructed.
 */
package app.action;

import org.rekotlin.Action;

/**
 * FlagAction
 */
public final class FlagAction implements Action {

    private boolean flag;

    public FlagAction(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return this.flag;
    }
}
