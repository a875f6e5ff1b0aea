/*
 * Notifies an implementer that the current page index has changed.
 */
package app.ride.callbacks;

public interface PageChangeCallback {
    void onPageChanged(int page);
}
