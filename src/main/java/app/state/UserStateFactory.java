package app.state;

/**
 * Starting user state: no user, no error, and both subscription lists null.
 */
public final class UserStateFactory {
    public static final UserState initial() {
        return new UserState(false, false, null, null, null, null);
    }
}
