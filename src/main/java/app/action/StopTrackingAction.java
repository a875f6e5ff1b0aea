package app.action;

import g9.Action;

/**
 * Marker action without fields; its type alone identifies the event.
 */
public final class StopTrackingAction implements Action {
}
