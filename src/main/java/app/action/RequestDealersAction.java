/*
 * Empty action; dispatching it is the whole message, with no payload.
 */
package app.action;

import org.rekotlin.Action;

public final class RequestDealersAction implements Action {
}
