package clicks;

import android.view.View;

/**
 * Click listener of the bindings: passes each click on to its binding with the source id the
 * binding gave it.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler handler;

    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;

        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
