/*
 * Store action wrapping a list of InviteModel; the caller's list reference is kept, so later
 * changes to that list show through getInvites.
 */
package app.action;

import com.privalio.drarorio.sdk.data.InviteModel;

import app.store.AppAction;

import java.util.List;

public final class InviteList implements AppAction {

    private final List<InviteModel> invites;

    public InviteList(List<InviteModel> invites) {
        super();
        this.invites = invites;
    }

    public final List<InviteModel> getInvites() {
        return invites;
    }
}
