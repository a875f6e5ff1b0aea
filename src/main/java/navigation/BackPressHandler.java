package navigation;

/**
 * A screen that handles the back press itself; true when it did.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
