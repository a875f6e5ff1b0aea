package session;

import app.actions.AppStore;

import com.privalio.drarorio.sdk.data.Bike;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * The dealer link as analytics sees it: the active bike and the dealer it is linked to.
 */
public final class DealerSession {
    private DealerSession() {
    }

    public static Map<String, Object> getProperties() {
        Bike bike = AppStore.getStore().getState().getBikeState().getBike();
        return MapsKt.mapOf(TuplesKt.to("bike_id", bike != null ? bike.getId() : null), TuplesKt.to("dealer_id", bike != null ? bike.getDealerId() : null));
    }
}
