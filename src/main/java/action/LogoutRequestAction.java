package action;

import org.rekotlin.Action;

/**
 * Marker action: the user asked to log out.
 */
public final class LogoutRequestAction implements Action {
}
