/*
 * Callbacks raised when a theft is detected and when it clears.
 */
package app.bike.callback;

public interface TheftAlertListener {
    void onTheftDetected();
    void onTheftCleared();
}
