package app.bike.callback;

/**
 * Listener of a level-two page's action button, which moves on to the next step.
 */
public interface LevelTwoListener {
    void showNextFrame();

    default void onActionClicked() {
        showNextFrame();
    }
}
