package contracts;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

/**
 * The bike sharing screen: shows the bike, the invitation link and the errors of loading or sharing it, and
 * closes.
 */
public interface BikeShareView {
    void showBike(Bike bike);

    void showNonConnected(ZalriVel zalriVel);

    void disableEmail();

    void disableSms();

    void showInvitationUrl(String invitationUrl);

    void showLinkLoaded();

    void onLinkError(Throwable t);

    void onShareError(Throwable t);

    void onCleared();

    void popBackStack();
}
