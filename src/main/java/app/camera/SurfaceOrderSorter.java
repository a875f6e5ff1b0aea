/*
 * Reorders session output configs by surface kind on devices with the SurfaceOrderQuirk, and
 * leaves them untouched elsewhere. The quirk is checked once, when the sorter is built.
 * sortSurfaces then sorts the caller's list in place by the priority of each config's surface.
 */
package app.camera;

import android.media.MediaCodec;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.Collections;
import java.util.List;

import androidx.camera.core.Preview;

public class SurfaceOrderSorter  {

    private final boolean needsSorting;

    public SurfaceOrderSorter() {
        needsSorting = DeviceQuirks.get(SurfaceOrderQuirk.class) != null;
    }

    /**
     * Lower values sort first: Preview surfaces come first, MediaCodec surfaces last, and all others
     * in between.
     */
    private int getSurfacePriority(@NonNull final DeferrableSurface surface) {
        // Container classes are compared by identity, so a subclass of MediaCodec or Preview falls
        // into the middle group.
        if (surface.getContainerClass() == MediaCodec.class) {
            return 2;
        } else if (surface.getContainerClass() == Preview.class) {
            return 0;
        } else {
            return 1;
        }
    }

    private int compareSurfaces(
            @NonNull final SessionConfig.OutputConfig surfaceConfig1,
            @NonNull final SessionConfig.OutputConfig surfaceConfig2) {
        final DeferrableSurface surface1 = surfaceConfig1.getSurface();
        final DeferrableSurface surface2 = surfaceConfig2.getSurface();
        // Priorities range from 0 to 2, so the difference cannot overflow; a negative result puts
        // the first config earlier.
        return getSurfacePriority(surface1) - getSurfacePriority(surface2);
    }

    /**
     * Sorts the surface configs according to predefined priorities, only when the
     * {@link SurfaceOrderQuirk} is present.
     */
    public void sortSurfaces(final List<SessionConfig.OutputConfig> surfacesToSort) {
        if (!needsSorting) {
            return;
        }
        // Collections.sort is stable, so configs of equal priority keep their order: MediaCodec,
        // A, Preview, B becomes Preview, A, B, MediaCodec.
        Collections.sort(surfacesToSort,
                (surfaceConfig1, surfaceConfig2) ->
                        compareSurfaces(surfaceConfig1, surfaceConfig2));
    }
}
