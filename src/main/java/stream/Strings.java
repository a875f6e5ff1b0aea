package stream;

public final class Strings {
    public static final byte[] toByteArray(String string) {
        // Both methods use the same charset constant, so the two directions stay paired.
        byte[] bytes = string.getBytes(s8.d_2.b);
        return bytes;
    }

    public static final String toUtf8String(byte[] bytes) {
        return new String(bytes, s8.d_2.b);
    }
}
