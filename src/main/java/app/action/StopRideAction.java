package app.action;

import g9.Action;

/**
 * Marker action without fields; its type is the whole message.
 */
public final class StopRideAction implements Action {
}
