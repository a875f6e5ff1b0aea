/*
 * Store action carrying a search query string. The constructor rejects null, so getQuery never
 * returns null, though the query may be empty.
 */
package app.action;

import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryAction implements Action {

    private final String query;

    public SearchQueryAction(String payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.query = payload;
    }

    public final String getQuery() {
        return this.query;
    }
}
