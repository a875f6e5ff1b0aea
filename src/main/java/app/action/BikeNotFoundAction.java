package app.action;

import org.rekotlin.Action;

/**
 * The selected bike was not found on the back end (HTTP 404).
 */
public final class BikeNotFoundAction implements Action {

    private final int id;

    public BikeNotFoundAction(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
