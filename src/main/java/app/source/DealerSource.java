package app.source;

import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import io.reactivex.Observable;

import java.util.List;

/**
 * Source of the dealers, a page at a time.
 */
public interface DealerSource {
    Observable<Envelope<List<Dealer>>> fetchDealersPage(int page, int pageSize);
}
