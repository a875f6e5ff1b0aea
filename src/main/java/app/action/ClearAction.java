package app.action;

import org.rekotlin.Action;

/**
 * Marker action: the location-history filter goes back to its initial value.
 */
public final class ClearAction implements Action {
}
