/*
 * Signals start, stop and retry requests to whatever implements it.
 */
package app.callbacks3;

public interface LifecycleCallback {
    void onStart();
    void onStop();
    void onRetry();
}
