/*
 * Store action pairing a Bike with an invite id string, with the same fields and getters as
 * BikeInvite; both values are stored exactly as passed.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Bike;

import app.store.AppAction;

public final class InviteBikeState implements AppAction {

    private final Bike bike;
    private final String inviteId;

    public InviteBikeState(Bike bike, String inviteId) {
        super();
        this.bike = bike;
        this.inviteId = inviteId;
    }

    public final String getInviteId() {
        return inviteId;
    }

    public final Bike getBike() {
        return bike;
    }
}
