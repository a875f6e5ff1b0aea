package lanmeren;

import com.privalio.drarorio.sdk.data.Dealer;

/**
 * A screen that takes the dealer confirmed on the dealer picker's info card.
 */
public interface DealerInfoReceiver {
    void setDealer(Dealer dealer);
}
