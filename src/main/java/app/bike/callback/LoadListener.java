/*
 * Paired callbacks marking when a load begins and when it ends.
 */
package app.bike.callback;

public interface LoadListener {
    void onLoadStarted();
    void onLoadFinished();
}
