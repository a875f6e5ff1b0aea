package app.action;

import org.rekotlin.Action;

/**
 * Marker action: the bike's reported state goes back to its initial value.
 */
public final class ClearBikeStateAction implements Action {
}
