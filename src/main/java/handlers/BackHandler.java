package handlers;

import app.toolbar.ToolbarViewModel;

/**
 * The back button of a screen's header: the header's toolbar action goes back.
 */
public interface BackHandler extends ToolbarViewModel {
    void onBack();

    @Override
    default void onAction() {
        onBack();
    }
}
