package action;

import org.rekotlin.Action;

/**
 * Marker action: the stored preferences are cleared on logout.
 */
public final class ClearPreferencesAction implements Action {
}
