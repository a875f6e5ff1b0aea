/*
 * Empty marker action: it has no fields, so only its type matters.
 */
package app.action;

import org.rekotlin.Action;

public final class ConfirmAction implements Action {
}
