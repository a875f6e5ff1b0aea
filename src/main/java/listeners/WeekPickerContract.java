package listeners;

import app.base2.SessionState;

/**
 * The week picker screen, the handler of its layout: picks a week, and closes when asked through isSignedIn.
 */
public interface WeekPickerContract extends WeekSelectionListener, SessionState {
}
