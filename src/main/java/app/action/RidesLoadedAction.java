/*
 * Store action carrying one page of rides: an Envelope around the Ride list, together with the int
 * page number it was loaded for. The envelope must be non-null, and the page number is held
 * alongside it.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.drarorio.sdk.data.pagination.Envelope;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RidesLoadedAction implements Action {

    private final Envelope<List<Ride>> envelope;
    private final int page;

    public RidesLoadedAction(Envelope<List<Ride>> envelope, int page) {
        Intrinsics.checkNotNullParameter(envelope, "payload");
        this.envelope = envelope;
        this.page = page;
    }

    public final Envelope<List<Ride>> getEnvelope() {
        return this.envelope;
    }
}
