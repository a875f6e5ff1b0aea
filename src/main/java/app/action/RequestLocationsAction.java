/*
 * Carries no data; subscribers react to its type alone.
 */
package app.action;

import org.rekotlin.Action;

public final class RequestLocationsAction implements Action {
}
