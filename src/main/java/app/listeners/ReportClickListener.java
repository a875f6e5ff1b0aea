package app.listeners;

/**
 * Click handler of the weekly report button.
 */
public interface ReportClickListener {
    void onReportClick();
}
