/*
 * Single-method callback that is handed the selected Dealer object.
 */
package app.listener;

import com.privalio.drarorio.sdk.data.Dealer;

public interface DealerListener {
   void onDealerSelected(Dealer dealer);
}
