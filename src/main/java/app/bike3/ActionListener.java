/*
 * Contract with five no-argument notifications, every one of which an implementer must provide.
 */
package app.bike3;

public interface ActionListener {
    void onShow();

    void onHide();

    void onSelect();

    void onDismiss();

    void onConfirm();
}
