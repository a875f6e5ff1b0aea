/*
 * Callbacks for a moved Lottie key path and for delivering a typed value to a matching
 * LottieValueCallback.
 */
package app.graphics;

import java.util.List;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface DragListener {
	void onItemMoved(KeyPath item, int position, List<KeyPath> list, KeyPath end);
	<T>void notifyResult(T data,LottieValueCallback<T> call);
}
