package app.camera;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.camera.core.internal.utils.ImageUtil;

/**
 * Rotation checks based on the {@link ImageCaptureRotationOptionQuirk}.
 */
public class RotationOptionWorkaround{

    public RotationOptionWorkaround() {
    }

    /**
     * Returns false when the device quirk reports the rotation option as unsupported.
     */
    public boolean needsRotationOption() {
        // The quirk is looked up again on every call rather than kept in a field.
        final ImageCaptureRotationOptionQuirk quirk = DeviceQuirks.get(
                        ImageCaptureRotationOptionQuirk.class);
        // Without the quirk the rotation option is always needed; with it, the quirk's answer for
        // CaptureConfig.OPTION_ROTATION decides.
        return quirk == null || quirk.isSupported(CaptureConfig.OPTION_ROTATION);
    }

    /**
     * Returns true when the rotation option is supported and ImageUtil accepts the image's
     * format.
     */
    public boolean shouldRotateImage(final ImageProxy image) {
        // Short-circuits: ImageUtil.isJpegFormats is only consulted when the rotation option is needed.
        return needsRotationOption() && ImageUtil.isJpegFormats(image.getFormat());
    }
}
