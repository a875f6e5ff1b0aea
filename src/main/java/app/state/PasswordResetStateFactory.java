/*
 * Builds the starting reset state: not loading, not loaded and no error.
 */
package app.state;

public final class PasswordResetStateFactory {
    public static final PasswordResetState initialState() {
        return new PasswordResetState(false, false, null);
    }
}
