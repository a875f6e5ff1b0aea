/*
 * Store action delivering a freshly loaded CTBikeStateModel. The model is stored as given and must
 * be non-null; otherwise the check fails, reported as "payload".
 */
package app.action;

import com.privalio.drarorio.sdk.data.CTBikeStateModel;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class BikeStateLoadedAction implements Action {

    private final CTBikeStateModel bikeState;

    public BikeStateLoadedAction(CTBikeStateModel bikeState) {
        Intrinsics.checkNotNullParameter(bikeState, "payload");
        this.bikeState = bikeState;
    }

    public final CTBikeStateModel getBikeState() {
        return this.bikeState;
    }
}
