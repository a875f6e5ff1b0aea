/*
 * Encodes bytes to Base64 text with a caller-chosen alphabet, and decodes text in either the
 * standard or the URL-safe alphabet back to bytes. decode returns null for any character outside
 * both alphabets or for a dangling single character. encode$default supplies the standard alphabet
 * when bit 0 of the mask is set.
 */
package stream;

import java.util.Arrays;

import okio.ByteString;

public final class Base64 {
    private static final byte[] BASE64;
    private static final byte[] BASE64_URL;

    public static final byte[] decode(String string) {
        int limit;
        // Skip trailing padding and whitespace
        for (limit = string.length(); limit > 0; limit--) {
            char c = string.charAt(limit - 1);
            if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                break;
            }
        }

        // This is an upper bound on output size; the long arithmetic avoids int overflow, and
        // embedded whitespace makes the bound too large, which is trimmed at the end.
        int outCount = (int)(limit * 6L / 8L);
        byte[] out = new byte[outCount];
        int inCount = 0;
        int word = 0;
        int outPos = 0;

        for (int pos = 0; pos < limit; pos++) {
            int value;
            char c = string.charAt(pos);

            // Uppercase letters map to 0–25, lowercase to 26–51 and digits to 52–61; both + and -
            // give 62 and both / and _ give 63, so either alphabet decodes.
            if (65 <= c && c < 91) {
                value = c - 65;
            } else if (97 <= c && c < 123) {
                value = c - 71;
            } else if (48 <= c && c < 58) {
                value = c + 4;
            } else if (c == '+' || c == '-') {
                value = 62;
            } else if (c == '/' || c == '_') {
                value = 63;
            } else if (c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                return null;
            } else {
                continue;
            }

            word = (word << 6) | value;
            inCount++;

            if (inCount % 4 == 0) {
                out[outPos++] = (byte)(word >> 16);
                out[outPos++] = (byte)(word >> 8);
                out[outPos++] = (byte)word;
            }
        }
        int lastWordChars = inCount % 4;
        // One leftover character holds only 6 bits and cannot form a byte, so it falls through to
        // null. With two leftovers, TQ gives word 1232, and shifting left 12 then right 16 yields
        // 77.
        if (lastWordChars != 1) {
            if (lastWordChars == 2) {
                out[outPos++] = (byte)(word << 12 >> 16);
            } else if (lastWordChars == 3) {
                word = word << 6;
                out[outPos++] = (byte)(word >> 16);
                out[outPos++] = (byte)(word >> 8);
            }
            if (outPos == outCount) {
                return out;
            } else {
                // Trimming is needed when whitespace inflated outCount: "T Q" has limit 3 and
                // outCount 2 but yields one byte.
                byte[] result = Arrays.copyOf(out, outPos);
                return result;
            }
        }
        return null;
    }

    public static final String encode(byte[] data, byte[] map) {
        /*
        * building the last byte array, to be converted into a String
        * */
        byte[] out = new byte[(data.length + 2) / 3 * 4];
        // out is sized for padded output, so 5 bytes give 8 characters; the loop handles only
        // whole 3-byte groups up to limit.
        int limit = data.length - (data.length % 3);
        int src = 0;
        int dst = 0;
        // out is a byte array
        for (; src < limit; dst += 4) {
            byte b0 = data[src++];
            byte b1 = data[src++];
            byte b2 = data[src++];
            // first byte
            out[dst] = map[(b0 & 255) >> 2];
            // second byte
            out[dst + 1] = map[((b0 & 3) << 4) | ((b1 & 255) >> 4)];
            // third byte
            out[dst + 2] = map[((b1 & 15) << 2) | ((b2 & 255) >> 6)];
            // fourth byte
            out[dst + 3] = map[b2 & 63];
        }

        int remaining = data.length - src;
        // One or two leftover bytes produce a 4-character tail padded with 61, the = character;
        // zero leftovers add nothing.
        if (remaining != 1) {
            if (remaining == 2) {
                byte b0 = data[src++];
                byte b1 = data[src++];
                out[dst++] = map[(b0 & 255) >> 2];
                out[dst++] = map[((b0 & 3) << 4) | ((b1 & 255) >> 4)];
                out[dst++] = map[(b1 & 15) << 2];
                out[dst++] = 61;
            }
        } else {
            byte b_0 = data[src++];
            out[dst++] = map[(b_0 & 255) >> 2];
            out[dst++] = map[(b_0 & 3) << 4];
            out[dst++] = 61;
            out[dst++] = 61;
        }
        //converting the byte array to a String
        return Strings.toUtf8String(out);
    }

    public static String encode$default(byte[] data, byte[] map, int mask, Object ignore) {
        if ((mask & 1) != 0) {
            map = BASE64;
        }
        return encode(data, map);
    }

    static {
        // Alphabets of the standard and the URL-safe encoding
        ByteString.Companion companion = ByteString.Companion;
        BASE64 = companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        BASE64_URL = companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").toByteArray();
    }
}
