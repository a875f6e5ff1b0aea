/*
 * Wraps one non-null value as a ValueSource that every get returns unchanged, with a size of 1 and
 * a reset that does nothing.
 */
package transform;

import api.ValueSource;
import com.bumptech.glide.util.Preconditions;

/**
 * Holds a single value that is returned unchanged.
 */
public class DirectResource<T> implements ValueSource<T> {
  protected final T value;

  public DirectResource(T data) {
    // Glide's checkNotNull throws on null, so value is never null afterwards.
    this.value = Preconditions.checkNotNull(data);
  }

  @Override
  public final T get() {
    return value;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public void reset() {
    // Do nothing.
  }

  @Override
  public Class<T> getValueClass() {
    return (Class<T>) value.getClass();
  }
}
