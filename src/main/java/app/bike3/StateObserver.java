/*
 * Three no-argument notifications that an implementer must all provide.
 */
package app.bike3;

public interface StateObserver {
    void onEnabled();

    void onDisabled();

    void onReady();
}
