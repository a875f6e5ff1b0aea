package app.graphics;

import java.util.List;

import app.callback.ValueCallback;

/**
 * Receives moves of an ElementPath item within a list, and typed results.
 */
public interface DragListener {
	void onItemMoved(ElementPath item, int position, List<ElementPath> list, ElementPath end);
	<T>void notifyResult(T data,ValueCallback<T> call);
}
