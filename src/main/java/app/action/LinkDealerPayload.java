/*
 * Value object pairing a bike id with a non-null Dealer, used as the payload of
 * DealerSelectedAction. It defines equals and hashCode over both fields, so two payloads with the
 * same id and equal dealers compare equal and hash alike.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Dealer;
import kotlin.jvm.internal.Intrinsics;

public final class LinkDealerPayload {

    public LinkDealerPayload(int bikeId, Dealer dealer) {
        Intrinsics.checkNotNullParameter(dealer, "dealer");
        this.bikeId = bikeId;
        this.dealer = dealer;
    }

    public final int getBikeId() {
        return this.bikeId;
    }

    private final int bikeId;
    private final Dealer dealer;

    public final Dealer getDealer() {
        return this.dealer;
    }

    public String toString() {
        return "LinkDealersLoadActionPayload(bikeId=" + this.bikeId + ", dealer=" + this.dealer + ')';
    }

    public int hashCode() {
        // Builds the hash as the id hash times 31 plus the dealer hash. For bikeId 2 the start is
        // 2, giving 62 + dealer.hashCode(). The dealer hash call cannot hit null because the
        // constructor checks the dealer.
        int result = Integer.hashCode(this.bikeId);
        result = result * 31 + this.dealer.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        // An identical reference returns true at once. Otherwise the other object must be a
        // LinkDealerPayload with the same bikeId and a dealer that is equal by
        // Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof LinkDealerPayload) {
                LinkDealerPayload that = (LinkDealerPayload) other;
                if (this.bikeId == that.bikeId && Intrinsics.areEqual(this.dealer, that.dealer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
