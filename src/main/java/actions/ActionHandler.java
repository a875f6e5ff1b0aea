package actions;

/**
 * Click handler of a two-button panel: the primary and the secondary button.
 */
public interface ActionHandler {
    void onPrimaryClick();

    void onSecondaryClick();
}
