package app.action;

import org.rekotlin.Action;

/**
 * Marker action: the per-bike slices go back to their initial values when another bike is selected.
 */
public final class ResetStatesAction implements Action {
}
