/*
 * Store action carrying a LinkDealerPayload, which pairs a bike id with the chosen Dealer. The
 * payload itself must be non-null.
 */
package app.action;

import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class DealerSelectedAction implements Action {

    private final LinkDealerPayload payload;

    public DealerSelectedAction(LinkDealerPayload payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        this.payload = payload;
    }

    public final LinkDealerPayload getPayload() {
        return this.payload;
    }
}
