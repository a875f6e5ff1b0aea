package app.action;

import g9.Action;

/**
 * Marker action with no payload; only the type is dispatched.
 */
public final class ClearRidesAction implements Action {
}
