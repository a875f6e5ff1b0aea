/*
 * Store action holding one InviteModel; the constructor's payload argument is stored and returned
 * by getInvite.
 */
package app.action;

import com.privalio.drarorio.sdk.data.InviteModel;

import app.store.AppAction;

public final class PendingInvite implements AppAction {

    private final InviteModel invite;

    public PendingInvite(InviteModel payload) {
        super();
        this.invite = payload;
    }

    public final InviteModel getInvite() {
        return invite;
    }
}
