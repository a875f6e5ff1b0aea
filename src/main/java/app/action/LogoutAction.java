/*
 * Marker action with no data; its explicit constructor does nothing.
 */
package app.action;

import org.rekotlin.Action;

public final class LogoutAction implements Action {

    public LogoutAction() {

    }
}
