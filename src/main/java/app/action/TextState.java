/*
 * Store action carrying one String text, returned unchanged by getText.
 */
package app.action;

import app.store.AppAction;

public final class TextState implements AppAction {

    private final String text;

    public TextState(String text) {
        super();
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
