package app.bike3;

import app.ride.events.FormType;

/**
 * Single-method callback that hands back a FormType result.
 */
public interface ResultCallback {
    void onResult(FormType formType);
}
