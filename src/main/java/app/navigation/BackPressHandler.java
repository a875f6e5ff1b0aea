package app.navigation;

/**
 * A screen whose button (the model of its binding) acts as a back press.
 */
public interface BackPressHandler {
    void onBackPressed();
}
