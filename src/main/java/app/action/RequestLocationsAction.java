package app.action;

import g9.Action;

/**
 * Marker action with no payload; dispatching it only signals the request.
 */
public final class RequestLocationsAction implements Action {
}
