package app.camera;

import androidx.annotation.Nullable;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

public class LargeJpegWorkaround  {

    @Nullable
    private final LargeJpegImageQuirk mQuirk;

    public LargeJpegWorkaround() {
        mQuirk = (LargeJpegImageQuirk) DeviceQuirks.get(LargeJpegImageQuirk.class);
    }

    /**
     * Walks the JPEG segments up to the SOS marker, then searches for the FF D9 end marker.
     * Returns the offset just past it, or -1 when it is not found.
     */
    public static int findJpegEndOffset(byte[] data) {
        // Starts at 2 to skip the start-of-image marker; each step needs four bytes: the marker
        // pair and a two-byte length.
        for (int i = 2; i + 4 <= data.length; ) {
            // Anything that is not a marker byte ends the walk with -1.
            if (data[i] != (byte) 0xFF) {
                break;
            }
            // Big-endian length that counts its own two bytes but not the marker. For example, FF
            // E0 00 10 at offset 2 puts the next marker at 2 + 16 + 2 = 20.
            int segmentLength = (data[i + 2] & 0xFF) << 8 | (data[i + 3] & 0xFF);
            if (data[i] == (byte) 0xFF && data[i + 1] == (byte) 0xDA) { // SOS
                // We found the beginning of the compressed image, look for the ending FF D9 marker.
                for (int j = i + 2; j + 2 <= data.length; j++) {
                    if (data[j] == (byte) 0xFF && data[j + 1] == (byte) 0xD9) {
                        return j + 2;
                    }
                }
                return -1;
            }
            i += segmentLength + 2;
        }
        return -1;
    }

    /**
     * Returns a trimmed length of the JPEG to exclude excess data from the end of the byte array.
     */
    public int getTrimmedLength(byte[] data) {
        if (mQuirk != null && mQuirk.shouldCheckInvalidJpegData(data)) {
            int newLength = findJpegEndOffset(data);
            // If no end marker is found, the full length is kept, so nothing is trimmed.
            return newLength == -1 ? data.length : newLength;
        }
        return data.length;
    }
}
