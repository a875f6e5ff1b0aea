package app.data.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Class for re-reading (rewinding) a {@link ByteBuffer}.
 */
public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {

  /**
   * Factory for producing {@link ByteBufferFetcher}s from {@link ByteBuffer}.
   */
  public static class ByteBufferFetcherFactory implements DataRewinder.Factory<ByteBuffer> {

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
      return new ByteBufferFetcher(buffer);
    }
  }

  private final ByteBuffer buffer;

  public ByteBufferFetcher(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public void cleanup() {
    // Nothing to release.
  }

  /**
   * Only the position is reset; the limit is kept. The same buffer is returned each time, so all
   * readers share its position. The Buffer cast keeps position(int) resolvable on runtimes without
   * ByteBuffer's covariant override.
   */
  @Override
  public ByteBuffer rewindAndGet() {
    // Rewind the buffer to its start before handing it out.
    ((Buffer) buffer).position(0);
    return buffer;
  }

}
