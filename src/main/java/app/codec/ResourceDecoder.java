package app.codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import api.ValueSource;
import java.io.IOException;

/**
 * Interface for decoders that turn a source into a resource.
 *
 * @param <T> The type of the data that will be decoded.
 * @param <Z> The type of the resource that will be returned.
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns {@code true} if the decoder can decode the source and {@code false} otherwise.
   *
   * @param source The source the resource will be decoded from.
   * @param options Arbitrary options to support decoding.
   */
  boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

  /**
   * Returns a {@link ValueSource} containing the decoded resource.
   *
   * @param source The source the resource will be decoded from.
   * @param width The width in pixels of the desired resource.
   * @param height The height in pixels of the desired resource.
   * @param options Arbitrary options to support decoding.
   */
  @Nullable
  ValueSource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
      throws IOException;
}
