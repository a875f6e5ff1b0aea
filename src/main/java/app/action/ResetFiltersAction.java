/*
 * Empty marker action whose meaning lies entirely in its type.
 */
package app.action;

import org.rekotlin.Action;

public final class ResetFiltersAction implements Action {
}
