package app.codec;

import androidx.annotation.NonNull;
import java.io.File;

/**
 * An interface for writing data to a {@link File}.
 *
 *
 * @param <T> The type of the data that will be written.
 */
public interface Encoder<T>  {
  /**
   * Writes the given data to the given file and returns whether the write succeeded.
   *
   * @param data The data to write.
   * @param file The File to write the data to.
   * @param options The set of options that can be used to customize the encoding of
   *     the data.
    */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
