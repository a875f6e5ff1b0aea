package handlers;

/**
 * Clicks of a checkbox row: the check box itself, or the row's icon and label.
 */
public interface ItemActionHandler {
    void onItemClick(android.view.View view);

    void onItemAction();
}
