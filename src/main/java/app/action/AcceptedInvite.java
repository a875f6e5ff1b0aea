/*
 * Store action that carries one InviteModel, set once in the constructor and read back through
 * getInvite.
 */
package app.action;

import com.privalio.drarorio.sdk.data.InviteModel;

import app.store.AppAction;

public final class AcceptedInvite implements AppAction {

    private final InviteModel invite;

    public AcceptedInvite(InviteModel invite) {
        super();
        this.invite = invite;
    }

    public final InviteModel getInvite() {
        return invite;
    }
}
