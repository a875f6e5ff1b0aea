package app.action;

import g9.Action;
import j8.Intrinsics;

public final class SearchQueryAction implements Action {

    private final String query;

    /**
     * A null query is rejected; the string is stored exactly as passed, without trimming.
     */
    public SearchQueryAction(String payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.query = payload;
    }

    public final String getQuery() {
        return this.query;
    }
}
