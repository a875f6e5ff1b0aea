/*
 * Store action reporting a saved Dealer. Like DealerLoadedAction, it requires a non-null dealer
 * and keeps the same reference.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Dealer;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class DealerSavedAction implements Action {

    private final Dealer dealer;

    public DealerSavedAction(Dealer dealer) {
        Intrinsics.checkNotNullParameter(dealer, "payload");
        this.dealer = dealer;
    }

    public final Dealer getDealer() {
        return this.dealer;
    }
}
