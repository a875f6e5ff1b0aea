/*
 * Callbacks that signal something has started or stopped.
 */
package app.bike.callback2;

public interface LifecycleListener {

    void onStarted();

    void onStopped();

}
