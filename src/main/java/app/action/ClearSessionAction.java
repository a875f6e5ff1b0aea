package app.action;

import g9.Action;

/**
 * ClearSessionAction
 */
public final class ClearSessionAction implements Action {

}
