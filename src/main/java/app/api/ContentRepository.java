/*
 * Wraps the Content facade's fetchContent call in two Rx streams. One passes the returned content
 * through a new ContentParser to get a CTContentModel. The other emits the content string as it
 * arrives.
 */
package app.api;

import app.content.ContentParser;
import drarorio.facade.Content;

import com.privalio.drarorio.sdk.data.CTContentModel;
import com.privalio.drarorio.sdk.data.CTContentResponseModel;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Repository for content fetching operations.
 */

public final class ContentRepository {

    /**
     * A new ContentParser is built for each emitted response. If parseContent throws, the stream
     * ends with that error.
     */
    public Observable<CTContentModel> fetchContent2(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return Content.accessor.getCalls().fetchContent(id).map(response -> new ContentParser().parseContent(response.getContent()));
    }

    /**
     * Sends the same request as fetchContent2 but skips parsing and emits the raw content string.
     */
    public Observable<String> fetchContentText(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return Content.accessor.getCalls().fetchContent(id).map(CTContentResponseModel::getContent);
    }
}
