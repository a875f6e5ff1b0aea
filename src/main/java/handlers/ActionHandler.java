package handlers;

/**
 * Clicks of the privacy agreement screen: continue, open the privacy statement, decline, and the
 * check box.
 */
public interface ActionHandler {
    void onContinueClicked();

    void showPrivacyDialog();

    void postActivityEvent();

    void updateButtonAlpha();
}
