/*
 * Two no-argument notifications that an implementer must both provide.
 */
package app.bike3;

public interface StateListener {
    void onStateChanged();

    void onStopped();
}
