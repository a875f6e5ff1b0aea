/*
 * Converts between String and byte[] in both directions using UTF-8, via Kotlin's Charsets
 * constant.
 */
package stream;

import kotlin.text.Charsets;

public final class Strings {
    public static final byte[] toByteArray(String string) {
        byte[] bytes = string.getBytes(Charsets.UTF_8);
        return bytes;
    }

    public static final String toUtf8String(byte[] bytes) {
        return new String(bytes, Charsets.UTF_8);
    }
}
