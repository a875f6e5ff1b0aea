/*
 * Store action with no fields that exposes a Session through getSession.
 */
package app.action;

import app.store.AppAction;

public final class SessionHolder implements AppAction {

    public final Session getSession() {
        return null;
    }
}
