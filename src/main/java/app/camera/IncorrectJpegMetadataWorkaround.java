package app.camera;

import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import java.nio.ByteBuffer;

public class IncorrectJpegMetadataWorkaround {

    @Nullable
    private final IncorrectJpegMetadataQuirk quirk;

    /**
     * The quirk comes from the quirk set passed in, not from the device-wide lookup.
     */
    public IncorrectJpegMetadataWorkaround(final Quirks quirks) {
        quirk = quirks.get(
                IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Returns JPEG bytes from the image with proper EXIF metadata.
     */
    public byte[] getJpegBytes(final ImageProxy image) {
        if (quirk == null) {
            // No quirk: copy the first plane's bytes as they are.
            final ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            final byte[] data = new byte[buffer.capacity()];
            // Rewinding starts the copy at position 0 even if the buffer was already read.
            buffer.rewind();
            buffer.get(data);
            return data;
        } else {
            return quirk.jpegImageToJpegByteArray(image);
        }
    }

}
