/*
 * Callbacks for item selection by position, refresh, and error reports.
 */
package app.ui.listener;

public interface ItemListener {
    void onItemSelected(int position);
    void onRefresh();
    void onError();
}
