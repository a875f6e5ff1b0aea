/*
 * Stores OkHttp cookies in memory only, in insertion order, so they last as long as this jar
 * object. Both methods are synchronized on the jar, so a load and a save never interleave. Saving
 * drops stored cookies with the same name, domain and path before adding the new batch; loading
 * prunes expired cookies while collecting those that match the request URL.
 */
package app.network;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class InMemoryCookieJar implements CookieJar {
    private final LinkedHashSet<Cookie> cookies = new LinkedHashSet<Cookie>();
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // A new list is built per call, so the caller gets a snapshot that later saves do not
        // change.
        List<Cookie> matchingCookies = new ArrayList<Cookie>();
        Iterator<Cookie> iterator = this.cookies.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

        while(iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            Cookie cookie = (Cookie)next;
            // expired cookies are dropped from the jar
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                // Removing through the iterator avoids a ConcurrentModificationException that
                // removing from the set mid-loop would raise.
                iterator.remove();
            } else if (cookie.matches(url)) {
                matchingCookies.add(cookie);
            }
        }

        return matchingCookies;
    }

    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        // A stored cookie with the same name, domain and path is replaced, and the set keeps
        // insertion order for loading.
        for (Cookie cookie : cookies) {
            Iterator<Cookie> iterator = this.cookies.iterator();
            while (iterator.hasNext()) {
                Cookie stored = iterator.next();
                if (stored.name().equals(cookie.name()) && stored.domain().equals(cookie.domain())
                        && stored.path().equals(cookie.path())) {
                    iterator.remove();
                }
            }
        }
        // Removal is checked only against cookies already stored, so the whole new batch is added
        // as given; the set skips a cookie only when it equals one already present.
        this.cookies.addAll(cookies);
    }
}
