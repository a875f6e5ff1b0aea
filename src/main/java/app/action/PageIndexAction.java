/*
 * Store action carrying an int page index. Any value, including a negative one, is accepted.
 */
package app.action;

import org.rekotlin.Action;

public final class PageIndexAction implements Action {

    private final int index;

    public PageIndexAction(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
