package app.action;

import org.rekotlin.Action;

/**
 * SummaryActions
 */
public final class RefreshSummaryAction implements Action {
}
