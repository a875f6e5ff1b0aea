package handlers;

/**
 * The back button of a screen's header.
 */
public interface BackHandler {
    void onBack();
}
