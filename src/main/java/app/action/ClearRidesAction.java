/*
 * Carries no data, so reducers can only react to its type.
 */
package app.action;

import org.rekotlin.Action;

public final class ClearRidesAction implements Action {
}
