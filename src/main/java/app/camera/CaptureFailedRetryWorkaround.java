package app.camera;

import androidx.annotation.Nullable;
import androidx.camera.core.internal.compat.quirk.CaptureFailedRetryQuirk;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

/**
 * Reads the capture retry count from the {@link CaptureFailedRetryQuirk}, if the device has it.
 */
public class CaptureFailedRetryWorkaround  {

    /**
     * Looked up once per instance; null when the device does not report the quirk, which makes the
     * retry count 0.
     */
    @Nullable
    private final CaptureFailedRetryQuirk mQuirk =
            DeviceQuirks.get(CaptureFailedRetryQuirk.class);

    /**
     * Returns the retry count, or 0 when the quirk is absent.
     */
    public int getRetryCount() {
        return mQuirk == null ? 0 : mQuirk.getRetryCount();
    }
}
