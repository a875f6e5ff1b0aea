package app.action;

import g9.Action;

/**
 * Marker action with no payload; it only signals that dealers are requested.
 */
public final class RequestDealersAction implements Action {
}
