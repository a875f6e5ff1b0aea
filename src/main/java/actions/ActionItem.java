package actions;

/**
 * The two buttons of an action card, such as the warning before a friend is removed: the primary
 * button confirms and the secondary one dismisses the card.
 */
public interface ActionItem {
    void onPrimaryClicked();

    void onSecondaryClicked();
}
