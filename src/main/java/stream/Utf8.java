/*
 * Counts how many bytes a UTF-8 encoding of a string range would take, without encoding it;
 * utf8Size$default fills in omitted bounds from mask bits.
 */
package stream;

public final class Utf8 {
    public static final long utf8Size(String string, int beginIndex, int endIndex) {
        // Requires 0 <= beginIndex <= endIndex <= length, and throws IllegalArgumentException
        // otherwise.
        if (!(beginIndex >= 0)) {
            throw new IllegalArgumentException(("beginIndex < 0: " + beginIndex).toString());
        }
        if (!(endIndex >= beginIndex)) {
            throw new IllegalArgumentException(("endIndex < beginIndex: " + endIndex + " < " + beginIndex).toString());
        }
        if (!(endIndex <= string.length())) {
            throw new IllegalArgumentException(("endIndex > string.length: " + endIndex + " > " + string.length()).toString());
        }

        long result = 0L;
        int i = beginIndex;
        while (i < endIndex) {
            char c = string.charAt(i);
            // Characters below 128 take one byte, those below 2048 take two, and other
            // non-surrogates take three: "héllo" counts 6 and "€" counts 3.
            if (c < 128) {
                int count = 1;
                result += (long)count;
                i++;
            } else if (c < 2048) {
                int count = 2;
                result += (long)count;
                i++;
            } else if (c < 55296 || c > 57343) {
                int count = 3;
                result += (long)count;
                i++;
            } else {
                // Surrogate: a valid pair takes four bytes, a lone surrogate one
                int low = i + 1 < endIndex ? (int)string.charAt(i + 1) : 0;
                if (c <= 56319 && low >= 56320 && low <= 57343) {
                    int count = 4;
                    result += (long)count;
                    i += 2;
                } else {
                    int count = 1;
                    result += (long)count;
                    i++;
                }
            }
        }
        return result;
    }

    /**
     * Bit 0 of mask replaces beginIndex with 0, and bit 1 replaces endIndex with the string
     * length.
     */
    public static long utf8Size$default(String string, int beginIndex, int endIndex, int mask, Object ignore) {
        if ((mask & (1 << 0)) != 0) {
            beginIndex = 0;
        }

        if ((mask & (1 << 1)) != 0) {
            endIndex = string.length();
        }

        return utf8Size(string, beginIndex, endIndex);
    }
}
