package listeners;

import survey.DeletionReason;

/**
 * The account deletion survey: a reason card was tapped, or the survey's button closes it.
 */
public interface SurveyListener {
    void onReasonSelected(DeletionReason reason);

    void onSurveyClosed();
}
