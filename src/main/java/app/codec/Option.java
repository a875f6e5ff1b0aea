/*
 * Defines a named setting, with an optional default, that can write itself into a message digest
 * for cache keys. Its identity is its key string alone. Three factories feed a private constructor
 * that rejects empty keys and null updaters. keyOnly and of attach a shared updater that does
 * nothing, so those options never change a digest. Options stores values keyed by Option, and when
 * it builds a disk cache key it calls updateDigest, which hands the key bytes and the value to the
 * updater.
 */
package app.codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;
import java.security.MessageDigest;

public final class Option<T> {

  private final String key;

  @Nullable private final T value;

  /**
   * The key is encoded with Key.CHARSET on the first digest and reused after that. It is volatile
   * so other threads see the array; a race can encode twice, but both results are equal bytes.
   */
  private volatile byte[] keyBytes;

  private final CacheKeyUpdater<T> updater;

  @NonNull
  public static <T> Option<T> keyOnly(@NonNull String key) {
    return new Option<>(key, /* value= */ null, getEmptyUpdater());
  }

    @NonNull
  public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
    return new Option<>(key, value, getEmptyUpdater());
  }

  /**
   * Creates a new {@link Option} for the given key and value and the given {@link
   * CacheKeyUpdater}.
   */
  @NonNull
  public static <T> Option<T> create(
      @NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
    return new Option<>(key, value, updater);
  }

  private Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(updater);
  }

  @Nullable
  public T getValue() {
    return value;
  }

  public void updateDigest(@NonNull T value, @NonNull MessageDigest messageDigest) {
    updater.updateDigest(getKeyBytes(), value, messageDigest);
  }

  @NonNull
  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  @Override
  public boolean equals(Object o) {
    // Equality and hash use only the key, so two options with the same key but different defaults
    // or updaters replace each other in an Options map.
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  /**
   * Writes an option's key bytes and value into a {@link MessageDigest}.
   *
   * @param <T> The type of the value that will be written.
   */
  public interface CacheKeyUpdater<T> {
    void updateDigest(@NonNull byte[] keyBytes, @NonNull T t, @NonNull MessageDigest messageDigest);
  }

  private static final CacheKeyUpdater<Object> EMPTY_UPDATER =
      new CacheKeyUpdater<Object>() {
        @Override
        public void updateDigest(
            @NonNull byte[] keyBytes,
            @NonNull Object ignored,
            @NonNull MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  @NonNull
  @SuppressWarnings("unchecked")
  private static <T> CacheKeyUpdater<T> getEmptyUpdater() {
    return (CacheKeyUpdater<T>) EMPTY_UPDATER;
  }
}
