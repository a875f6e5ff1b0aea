/*
 * Carries an email string. The constructor does no null check on it.
 */
package app.action;

import org.rekotlin.Action;

public final class EmailChangedAction implements Action {

    private final String email;

    public EmailChangedAction(String email) {
        this.email = email;
    }

    public final String getEmail() {
        return this.email;
    }
}
