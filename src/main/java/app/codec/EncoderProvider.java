package app.codec;

import androidx.annotation.NonNull;
import api.ValueSource;
import com.bumptech.glide.load.EncodeStrategy;

/** An {@link Encoder} for resources that also provides an {@link EncodeStrategy}. */
public interface EncoderProvider<T> extends Encoder<ValueSource<T>> {

  /**
   * Returns the {@link EncodeStrategy} for the given options.
   *
   * @return An instance of {@link EncodeStrategy}.
   */
  @NonNull
  EncodeStrategy getEncoder(@NonNull Options options);
}
