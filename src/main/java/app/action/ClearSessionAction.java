package app.action;

import org.rekotlin.Action;

/**
 * ClearSessionAction
 */
public final class ClearSessionAction implements Action {

}
