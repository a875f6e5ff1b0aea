/*
 * Store action carrying one InviteModel, assigned in the constructor and returned unchanged by
 * getInvite.
 */
package app.action;

import com.privalio.drarorio.sdk.data.InviteModel;

import app.store.AppAction;

public final class InviteState implements AppAction {

    private final InviteModel invite;

    public InviteState(InviteModel invite) {
        super();
        this.invite = invite;
    }

    public final InviteModel getInvite() {
        return invite;
    }
}
