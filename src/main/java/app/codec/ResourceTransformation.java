/*
 * Declares a cache key that can also turn a resource into another of the same type at a target
 * width and height.
 */
package app.codec;

import android.content.Context;
import androidx.annotation.NonNull;
import api.ValueSource;
import com.bumptech.glide.load.Key;

public interface ResourceTransformation<T> extends Key {

  @NonNull
  ValueSource<T> transform(@NonNull Context context, @NonNull ValueSource<T> resource,
                           int outWidth, int outHeight);
}
