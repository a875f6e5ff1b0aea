package app.state;

/**
 * Starting report state: not loading, with every report and the error null.
 */
public final class WeeklyReportStateFactory {
    public static final WeeklyReportState initial() {
        return new WeeklyReportState(false, false, null, null, null, null, null);
    }
}
