/*
 * Store action carrying the BikeType the user picked. The value is kept unchanged and read back
 * through its getter, and null is rejected at construction.
 */
package app.action;

import com.privalio.drarorio.sdk.data.BikeType;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class BikeTypeSelectedAction implements Action {

    private final BikeType bikeType;

    public BikeTypeSelectedAction(BikeType bikeType) {
        Intrinsics.checkNotNullParameter(bikeType, "payload");
        this.bikeType = bikeType;
    }

    public final BikeType getBikeType() {
        return this.bikeType;
    }
}
