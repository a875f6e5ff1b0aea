package app.capture;

import actions.ActionHandler;
import app.actions.AppStore;

/**
 * Gives the snap-picture screen the bike its photo is for: the store's selected bike, which the
 * registration has just made the new bike.
 */
public final class ImageCaptureHelper {

    public final void attach(ActionHandler view) {
        view.setBike(AppStore.getStore().getState().getBikeState().getBike());
    }
}
