/*
 * Resolves bike types, either directly by id or from an article number. For an article number it
 * first asks the server which bike type id belongs to it, then fetches that bike type, so two
 * requests run in order.
 */
package app.api;

import android.util.Base64;

import com.privalio.drarorio.sdk.data.ArticleNumberBikeType;
import com.privalio.drarorio.sdk.data.BikeType;

import drarorio.facade.RestKit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.nio.charset.Charset;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class BikeTypeRepository {

    /**
     * Static helper used by the flatMap below to turn the first response's bikeTypeId into the
     * second request.
     */
    private static final ObservableSource fetchBikeTypeOf(BikeTypeRepository repository,
                                                          ArticleNumberBikeType it) {
        return repository.fetchBikeType2(it.getBikeTypeId());
    }

    public final Observable<BikeType> fetchBikeType2(int bikeTypeId) {
        return RestKit.accessor.getCalls().fetchBikeType(bikeTypeId);
    }

    public final Observable<BikeType> fetchBikeTypeByArticleNumber(String articleNumber) {
        Intrinsics.checkNotNullParameter(articleNumber, "articleNumber");
        // The article number is sent Base64-encoded
        Charset charset = Charsets.UTF_8;
        byte[] bytes = articleNumber.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Flag 0 is Base64.DEFAULT on Android, which appends a newline and wraps long output, so
        // "abc" becomes "YWJj" followed by a line break in the sent value.
        byte[] encoded = Base64.encode(bytes, 0);
        Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
        String finalArticleNumber = new String(encoded, charset);
        Observable next = RestKit.accessor.getCalls().fetchBikeTypeArticleNumber(finalArticleNumber);
        final Function1 typeMapper =
                (Function1<ArticleNumberBikeType, ObservableSource>)
                        (it) -> fetchBikeTypeOf(this, it);
        // flatMap chains the second request, so an error in either request ends the returned
        // stream, and every ArticleNumberBikeType emitted triggers its own fetch.
        Observable next2 = next.flatMap((value) -> typeMapper.invoke(value));
        Intrinsics.checkNotNullExpressionValue(next2, "flatMap(...)");
        return next2;
    }
}
