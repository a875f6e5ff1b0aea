package app.action;

import org.rekotlin.Action;

/**
 * Marker action: reloads the selected bike's details (type features, dealer, state).
 */
public final class RefreshDealerAction implements Action {
}
