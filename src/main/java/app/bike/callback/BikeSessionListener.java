/*
 * Four no-argument callbacks for a session opening, closing, timing out or being cancelled.
 */
package app.bike.callback;

public interface BikeSessionListener {
    void onSessionOpened();
    void onSessionClosed();
    void onSessionTimeout();
    void onSessionCancelled();
}
