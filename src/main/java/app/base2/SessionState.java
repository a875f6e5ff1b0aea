/*
 * Exposes one query: whether a user is currently signed in.
 */
package app.base2;

public interface SessionState {
    boolean isSignedIn();
}
