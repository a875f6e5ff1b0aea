/*
 * Callbacks for the user choosing to retry or to dismiss.
 */
package app.bike.callback;

public interface RetryListener {
    void onRetry();
    void onDismiss();
}
