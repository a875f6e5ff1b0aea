package actions;

import com.privalio.drarorio.sdk.data.Bike;

/**
 * Click handler of a two-button panel: the primary and the secondary button. The screen behind it
 * also gets the bike it works on.
 */
public interface ActionHandler {
    void onPrimaryClick();

    void onSecondaryClick();

    void setBike(Bike bike);
}
