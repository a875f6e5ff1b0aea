package app.callback;

import android.view.View;

/**
 * Click listener of the bindings: passes each click on to its binding with the source id the
 * binding gave it.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final Listener listener;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public ClickListener(Listener listener, int sourceId) {
        this.handler = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (handler != null) {
            handler.onClick(sourceId, view);
        } else {
            listener.onClick(sourceId, view);
        }
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
