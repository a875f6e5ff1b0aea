/*
 * Reports a content load through loading, completion, error and loaded-content events.
 */
package app.callbacks3;

import com.privalio.drarorio.sdk.data.CTContentModel;

public interface ContentCallback {
    void onLoading();
    void onComplete();
    void onError(Throwable throwable);
    void onContentLoaded(CTContentModel eBikeRides);
}
