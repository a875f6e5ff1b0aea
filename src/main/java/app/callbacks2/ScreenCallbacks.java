/*
 * Declares three no-argument callbacks for retry, cancel and close actions.
 */
package app.callbacks2;

public interface ScreenCallbacks {
    void onRetry();
    void onCancel();
    void onClose();}
