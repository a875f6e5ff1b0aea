package handlers;

/**
 * The confirm and cancel buttons of a picker card.
 */
public interface DismissListener {
    void onConfirm();

    void onCancel();
}
