package handlers;

/**
 * Clicks of the error screen: close it, or open the support page.
 */
public interface ErrorScreenHandler {
    void onCloseClick();

    void openWebView();
}
