package app.ui.listener;

/**
 * Declares only continue and toggle callbacks.
 */
public interface ClickListener {
    void onContinueClick();
    void onToggleClick();
}
