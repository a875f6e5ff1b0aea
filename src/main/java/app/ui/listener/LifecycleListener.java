/*
 * Callbacks for dismissal and for back navigation events.
 */
package app.ui.listener;

public interface LifecycleListener {
    void onDismiss();

    void onBack();
}
