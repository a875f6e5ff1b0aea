/*
 * OkHttp interceptor that copies a mutable map of header names and values onto each outgoing
 * request before passing it down the chain. The map starts with a JSON accept header; addHeader
 * replaces the value of an existing key, and because the map is read per request, headers added
 * later apply to every following request.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public final class HeaderInterceptor implements Interceptor {
    @NotNull
    private HashMap<String, String> headers;

    public HeaderInterceptor() {
        headers = new HashMap<String, String>();
        this.headers.put("accept", "application/json");
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();

        Iterator iterator = headers.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = headers.get(key);

            Intrinsics.checkNotNull(value);
            // Builder.addHeader appends, so a header already on the request stays and this one is
            // added next to it.
            builder.addHeader(key, value);
        }

        Request request = builder.build();
        return chain.proceed(request);
    }

    public final void addHeader(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.headers.put(key, value);
    }
}
