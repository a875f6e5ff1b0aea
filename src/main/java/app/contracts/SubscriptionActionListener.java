package app.contracts;

import app.views.ConnectivityView;

/**
 * Listener of the connectivity subscription details layout: its disconnect row, report card and
 * back button come back here. The same screen is the presenter's ConnectivityView.
 */
public interface SubscriptionActionListener extends ConnectivityView {
    void onDisconnectClicked();

    void onReportClicked();

    void onNavigateBack();
}
