package transform;

import app.codec.ResourceTransformation;
import api.ValueSource;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Returns the given {@link ValueSource} from
 * {@link #transform(Context, ValueSource, int, int)}.
 *
 */
public final class IdentityTransformation<T> implements ResourceTransformation<T> {
  /**
   * One stateless instance serves every T, because transform never looks at the type.
   */
  private static final ResourceTransformation<?> IDENTITY = new IdentityTransformation<>();

  private IdentityTransformation() { }

  /** Returns the correctly typed singleton instance. */
  @SuppressWarnings("unchecked")
  public static <T> IdentityTransformation<T> getInstance() {
    return (IdentityTransformation<T>) IDENTITY;
  }

  @Override
  public ValueSource<T> transform(
      Context context, ValueSource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Adds nothing to the digest, so this transformation leaves cache keys as they are.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }
}
