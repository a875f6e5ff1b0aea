package app.common.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function callback of the bindings: passes each call on to its binding with the source id the
 * binding gave it.
 */
public final class ActionCallbacks implements Function0<Unit> {
    private final ActionClickHandler handler;
    private final int sourceId;

    public ActionCallbacks(ActionClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        return handler.getItemAt(sourceId);
    }

    public interface ActionClickHandler {
        Unit getItemAt(int sourceId);
    }
}
