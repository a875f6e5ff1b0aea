/*
 * Store action pairing one Envelope of CTActivityModel lists with an int page size; both final
 * fields are fixed at construction and only read afterwards.
 */
package app.action;

import com.privalio.drarorio.sdk.data.CTActivityModel;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import app.store.AppAction;

import java.util.List;

public final class ActivityPage implements AppAction {

    private final Envelope<List<CTActivityModel>> page;
    /**
     * Kept exactly as passed: no range check, so zero or negative sizes go through unchanged.
     */
    private final int pageSize;

    public ActivityPage(Envelope<List<CTActivityModel>> page, int pageSize) {
        super();
        this.page = page;
        this.pageSize = pageSize;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final Envelope<List<CTActivityModel>> getPage() {
        return page;
    }
}
