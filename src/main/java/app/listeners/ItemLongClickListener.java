package app.listeners;

import android.view.View;

/**
 * Long-click listener of the bindings: passes each long click on to its binding with the source id
 * the binding gave it.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    private final Listener listener;
    private final int sourceId;

    public ItemLongClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return listener.onLongClick(sourceId, view);
    }

    public interface Listener {
        boolean onLongClick(int sourceId, View view);
    }
}
