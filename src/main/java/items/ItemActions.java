package items;

/**
 * Click handler of a card item.
 */
public interface ItemActions {
    void onCardClicked();
}
