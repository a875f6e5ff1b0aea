/*
 * Wraps a non-null byte array as a ValueSource: get returns the stored array without copying it,
 * size is its length, and reset does nothing.
 */
package app.data.buffer;

import api.ValueSource;

import com.bumptech.glide.util.Preconditions;

/**
 * A {@link ValueSource} for byte arrays.
 */
public class ByteArrayResource implements ValueSource<byte[]> {

  private final byte[] bytes;

  public ByteArrayResource(byte[] byteArray) {
    this.bytes = Preconditions.checkNotNull(byteArray);
  }

  @Override
  public Class<byte[]> getValueClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int size() {
    return bytes.length;
  }

  @Override
  public void reset() {
    // Not required.
  }
}
