package troubleshooting.model;

/**
 * What the overview offers once a run has finished: the errors found, the linked dealer, a dealer
 * search, or the FAQ.
 */
public enum TroubleshootingAction {
    Errors,
    ContactDealer,
    FindDealer,
    Faq
}
