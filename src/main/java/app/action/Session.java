/*
 * Empty final class with no state, the return type of SessionHolder.getSession.
 */
package app.action;

public final class Session {
}
