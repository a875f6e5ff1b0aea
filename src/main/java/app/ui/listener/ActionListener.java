/*
 * Callback pair for a user choosing to confirm or to cancel.
 */
package app.ui.listener;

public interface ActionListener {
    void onConfirm();
    void onCancel();
}
