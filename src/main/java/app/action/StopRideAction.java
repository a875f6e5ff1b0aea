/*
 * Carries no payload; its class alone identifies it when dispatched.
 */
package app.action;

import org.rekotlin.Action;

public final class StopRideAction implements Action {
}
