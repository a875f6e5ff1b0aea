/*
 * Implements DealerSource over RestKit calls. It fetches pages of dealers by 1-based page number
 * and single dealers by id. Linking and unlinking a dealer on a bike both go through setDealer,
 * differing only in the body sent.
 */
package app.api;

import app.source.DealerSource;
import drarorio.facade.RestKit;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Dealer;
import com.privalio.drarorio.sdk.data.LinkDealerBody;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import io.reactivex.Observable;

import java.util.List;

/**
 * Repository for dealer list and dealer linking operations.
 */
public final class DealerRepository implements DealerSource {

  @Override
  public Observable<Envelope<List<Dealer>>> fetchDealersPage(int page, int pageSize) {
    // Turns a 1-based page number into an item offset. For example, page 3 with pageSize 20 gives
    // (3 - 1) * 20 = 40; page 1 gives 0.
    final int offset = (page - 1) * pageSize;
    return RestKit.accessor.getCalls().fetchAllDealersPaginated(offset, pageSize);
  }

  public Observable<Dealer> fetchDealer(int dealerId) {
    return RestKit.accessor.getCalls().fetchDealerWithId(dealerId);
  }

  public Observable<Bike> linkDealer(int dealerId, int bikeId) {
    // The body carries only the dealer id, and the bike id is passed to setDealer separately.
    final LinkDealerBody body = new LinkDealerBody(dealerId);
    return RestKit.accessor.getCalls().setDealer(body, bikeId);
  }

  public Observable<Bike> unlinkDealer(int bikeId) {
    // Uses the same setDealer call as linkDealer, but the body is built without the dealerId
    // argument that linkDealer passes.
    final LinkDealerBody body = new LinkDealerBody(null, 1, null);
    return RestKit.accessor.getCalls().setDealer(body, bikeId);
  }
}
