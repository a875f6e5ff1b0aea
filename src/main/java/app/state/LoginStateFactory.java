/*
 * Builds the starting login state: not loading, not loaded and no error.
 */
package app.state;

public final class LoginStateFactory {
    public static final LoginState initialState() {
        return new LoginState(false, false, null);
    }
}
