/*
 * Store action carrying a single String message, stored as given, null included, and returned by
 * getMessage.
 */
package app.action;

import app.store.AppAction;

public final class MessageState implements AppAction {

    private final String message;

    public MessageState(String message) {
        super();
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
