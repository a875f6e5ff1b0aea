/*
 * Receives either a loaded list of activity models with an int value, or the failure.
 */
package app.callbacks3;

import com.privalio.drarorio.sdk.data.CTActivityModel;

import java.util.List;

public interface ActivityListCallback {
    void onActivitiesLoaded(List<CTActivityModel> rides, int tempo);
    void onError(Throwable throwable);
}
