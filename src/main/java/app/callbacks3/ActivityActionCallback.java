/*
 * Receives events from an activity list: clicks with a type, item changes, selections and position
 * changes.
 */
package app.callbacks3;

import com.privalio.drarorio.sdk.data.CTActivityModel;

public interface ActivityActionCallback {
    void onActivityClicked(CTActivityModel activity, int type);
    void onItemChanged(String request, int type);
    void onSelected(String activity);
    void onPositionChanged(int pos);
}
