/*
 * Marker action without fields; only its type is meaningful to subscribers.
 */
package app.action;

import org.rekotlin.Action;

public final class StartTrackingAction implements Action {
}
