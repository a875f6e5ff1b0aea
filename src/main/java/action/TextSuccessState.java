package action;

import org.rekotlin.Action;

/**
 * The activity-centre item with this payload was dismissed.
 */
public final class TextSuccessState implements Action {

    private final String payload;

    public TextSuccessState(String payload) {
        this.payload = payload;
    }

    public final String getPayload() {
        return this.payload;
    }
}
