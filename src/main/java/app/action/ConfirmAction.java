package app.action;

import g9.Action;

/**
 * Marker action without fields; only its type carries meaning.
 */
public final class ConfirmAction implements Action {
}
