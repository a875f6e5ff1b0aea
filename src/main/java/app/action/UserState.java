/*
 * Store action carrying a single User, assigned by the constructor and read back through getUser.
 */
package app.action;

import com.privalio.drarorio.sdk.data.User;

import app.store.AppAction;

public final class UserState implements AppAction {

    private final User user;

    public UserState(User user) {
        super();
        this.user = user;
    }

    public final User getUser() {
        return user;
    }
}
