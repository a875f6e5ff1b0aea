package conversion;

import java.nio.charset.StandardCharsets;

import format.DataFormat;

/**
 * Turns the bytes of one characteristic field into the text the BLE readers publish: numbers in
 * decimal (little-endian, as GATT sends them), ASCII without its padding.
 */
public final class ValueConverter {

    private ValueConverter() {
    }

    public static String convert(DataFormat format, byte[] bytes) {
        switch (format) {
            case INT8:
                return String.valueOf(signed(bytes, 1));
            case UINT8:
                return String.valueOf(unsigned(bytes, 1));
            case INT16:
                return String.valueOf(signed(bytes, 2));
            case UINT16:
                return String.valueOf(unsigned(bytes, 2));
            case INT32:
                return String.valueOf(signed(bytes, 4));
            case UINT32:
                return String.valueOf(unsigned(bytes, 4));
            default:
                return new String(bytes, StandardCharsets.US_ASCII).replace("\u0000", "").trim();
        }
    }

    private static long unsigned(byte[] bytes, int size) {
        long value = 0;
        for (int i = Math.min(size, bytes.length) - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    private static long signed(byte[] bytes, int size) {
        int used = Math.min(size, bytes.length);
        long value = unsigned(bytes, used);
        int bits = used * 8;
        if (bits > 0 && bits < 64 && (value & (1L << (bits - 1))) != 0) {
            value -= 1L << bits;
        }
        return value;
    }
}
