package contracts;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

/**
 * The bike sharing screen, as its presenter and binding see it: shows the bike, its features, the
 * invitation link and the errors of loading, resetting or removing it.
 */
public interface ItemCallback {
    void showBike(Bike bike);

    void showZalriVel(ZalriVel zalriVel);

    void showInviteCode(String invitationUrl);

    void showLinkLoaded();

    void showInviteError(Throwable t);

    void onShareError(Throwable t);

    void onCleared();
}
