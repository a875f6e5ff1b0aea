package app.ui.listener;

/**
 * Declares only start and stop callbacks.
 */
public interface ClickListener {
    void onStart();
    void onStop();
}
