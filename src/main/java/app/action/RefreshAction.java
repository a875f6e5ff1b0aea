package app.action;

import org.rekotlin.Action;

/**
 * Marker action: the ride list goes back to its initial value.
 */
public final class RefreshAction implements Action {
}
