package app.click;

import android.view.View;

/**
 * Click listener of the bindings: passes each click on to its binding with the source id the
 * binding gave it.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final HandlerHolder listener;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public ClickListener(HandlerHolder listener, int sourceId) {
        this.handler = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (handler != null) {
            handler.onClick(sourceId, view);
        } else {
            listener.handleClick(sourceId, view);
        }
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    public interface HandlerHolder {
        void handleClick(int sourceId, View view);
    }
}
