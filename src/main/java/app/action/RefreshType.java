/*
 * Distinguishes the two kinds of caller for a RefreshBikeRequestAction.
 */
package app.action;

public enum RefreshType {
    BIKE_REFRESH,
    LOAD_MORE
}
