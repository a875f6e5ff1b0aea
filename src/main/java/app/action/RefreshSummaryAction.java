package app.action;

import g9.Action;

/**
 * SummaryActions
 */
public final class RefreshSummaryAction implements Action {
}
