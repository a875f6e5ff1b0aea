/*
 * Store action carrying a loaded Dealer. The dealer must be non-null, and getDealer returns
 * exactly the reference passed in.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Dealer;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class DealerLoadedAction implements Action {

    private final Dealer dealer;

    public DealerLoadedAction(Dealer dealer) {
        Intrinsics.checkNotNullParameter(dealer, "payload");
        this.dealer = dealer;
    }

    public final Dealer getDealer() {
        return this.dealer;
    }
}
