/*
 * Lets callers switch a screen's loading indicator on and off.
 */
package app.base2;

public interface LoadingView {
    void hideLoading();

    void showLoading();
}
