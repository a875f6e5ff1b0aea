package app.action;

import g9.Action;

/**
 * Marker action without fields; its type alone signals the reset.
 */
public final class ResetFiltersAction implements Action {
}
