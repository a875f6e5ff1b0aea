/*
 * Store action holding one User, stored as given and returned by getUser.
 */
package app.action;

import com.privalio.drarorio.sdk.data.User;

import app.store.AppAction;

public final class UserHolder implements AppAction{

    private final User user;

    public UserHolder(User user) {
        this.user = user;
    }

    public final User getUser() {
        return user;
    }
}
