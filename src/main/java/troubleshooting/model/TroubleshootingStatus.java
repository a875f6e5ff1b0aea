package troubleshooting.model;

/**
 * State of one troubleshooting step.
 */
public enum TroubleshootingStatus {
    NotStarted,
    Queued,
    Checking,
    Ok,
    IssuesFound,
    ApiError,
    Paused
}
