package app.camera;

import android.media.MediaCodec;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.L0_2;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.Collections;
import java.util.List;

import x.d0_2;

public class SurfaceOrderSorter  {

    /**
     * Decided once at construction, so sortSurfaces is a no-op on devices without the quirk.
     */
    private final boolean needsSorting;

    public SurfaceOrderSorter() {
        needsSorting = DeviceQuirks.get(SurfaceOrderQuirk.class) != null;
    }

    /**
     * Lower values sort first: d0_2 surfaces come first, MediaCodec surfaces last, and all others
     * in between.
     */
    private int getSurfacePriority(@NonNull final DeferrableSurface surface) {
        if (surface.g() == MediaCodec.class) {
            return 2;
        } else if (surface.g() == d0_2.class) {
            return 0;
        } else {
            return 1;
        }
    }

    private int compareSurfaces(
            @NonNull final L0_2.f_2 surfaceConfig1,
            @NonNull final L0_2.f_2 surfaceConfig2) {
        final DeferrableSurface surface1 = surfaceConfig1.f();
        final DeferrableSurface surface2 = surfaceConfig2.f();
        // Priorities lie in 0..2, so the subtraction cannot overflow.
        return getSurfacePriority(surface1) - getSurfacePriority(surface2);
    }

    /**
     * Sorts the surface configs according to predefined priorities, only when the
     * {@link SurfaceOrderQuirk} is present.
     */
    public void sortSurfaces(final List<L0_2.f_2> surfacesToSort) {
        if (!needsSorting) {
            return;
        }
        // Sorts the caller's list in place. Collections.sort is stable, so surfaces of equal
        // priority keep their relative order.
        Collections.sort(surfacesToSort,
                (surfaceConfig1, surfaceConfig2) ->
                        compareSurfaces(surfaceConfig1, surfaceConfig2));
    }
}
