package app.codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import androidx.collection.SimpleArrayMap;
import java.security.MessageDigest;

/**
 * A map of arbitrary keys and values that lets callers pass arbitrary data
 * to decoders and encoders, which interpret it.
 */
public final class Options implements Key {

  /**
   * The map is keyed by Option, whose equality is its key string. Setting an option with an equal
   * key replaces the earlier value.
   */
  private final SimpleArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings("unchecked")
  private static <T> void updateOption(
          @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest digest) {
    // The unchecked cast matches because set() typed each value as the option's T.
    option.updateDigest((T)value, digest);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest digest) {
    // The digest follows the map's iteration order. Options built by keyOnly or of add nothing to
    // it.
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      updateOption(key, value, digest);
    }
  }

  /**
   * Returns the value currently stored in the map for the given {@link Option} or the default value
   * if the map does not contain an entry for the {@link Option}.
   *
   * @see Option#create(String, Object, Option.CacheKeyUpdater)
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    // This tests containsKey rather than a null result. An explicitly stored null therefore wins
    // over the option's default.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  /**
   * Adds all the options in the given {@link Options} object to this one.
   *
   * @param options The options to add.
   */
  public void putAll(@NonNull Options options) {
    // Entries from the other map overwrite entries here that have an equal key.
    values.putAll(options.values);
  }

  /**
   * Removes the given option and any associated value if it exists.
   *
   * @return This {@link Options} object.
   */
  @SuppressWarnings("unused")
  @NonNull
  public Options remove(@NonNull Option<?> option) {
    values.remove(option);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      // Only stored entries are compared. Defaults that get() would fall back to play no part.
      return values.equals(other.values);
    }
    return false;
  }

  /**
   * Associates the given {@link Option} and value, and returns this {@link Options} object.
   *
   * @param option The {@link Option} to use to lookup the value.
   * @param value The value to store for the option.
   * @param <T> The type of the data that will be passed to the given {@link Option.CacheKeyUpdater}
   *     in {@link Option#updateDigest(Object, MessageDigest)} when a new digest is computed.
   * @return This {@link Options} object.
   */
  @NonNull
  public <T> Options set(@NonNull Option<T> option, @Nullable T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
