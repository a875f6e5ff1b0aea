/*
 * Empty action type; dispatching an instance is its whole effect.
 */
package app.action;

import org.rekotlin.Action;

public final class StopTrackingAction implements Action {
}
