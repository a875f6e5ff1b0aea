/*
 * Has no fields, so only its type reaches reducers and middleware.
 */
package app.action;

import org.rekotlin.Action;

public final class ResumeAction implements Action {
}
