/*
 * Store action wrapping one Envelope of Dealer lists from the pagination package; the envelope is
 * stored as passed and returned by getPage.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import app.store.AppAction;

import java.util.List;

public final class DealerPageState implements AppAction {

    private final Envelope<List<Dealer>> page;

    public DealerPageState(Envelope<List<Dealer>> page) {
        super();
        this.page = page;
    }

    public final Envelope<List<Dealer>> getPage() {
        return page;
    }
}
