/*
 * Store action exposing a String title and a String message through two getters.
 */
package app.action;

import app.store.AppAction;

public final class TitleMessage implements AppAction {

    private String title;
    private String message;

    public final String getTitle() {
        return title;
    }

    public final String getMessage() {
        return message;
    }
}
