package app.action;

import g9.Action;

/**
 * Marker action; it carries no data, only its type.
 */
public final class StartTrackingAction implements Action {
}
