package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function callback of the bindings: passes each call on to its binding with the source id the
 * binding gave it.
 */
public final class ActionCallbacks implements Function0<Unit> {
    private final ActionClickHandler handler;
    private final Listener listener;
    private final int sourceId;

    public ActionCallbacks(ActionClickHandler handler, int sourceId) {
        this.handler = handler;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public ActionCallbacks(Listener listener, int sourceId) {
        this.handler = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        return handler != null ? handler._internalCallbackOnClick(sourceId) : listener.invoke(sourceId);
    }

    public interface ActionClickHandler {
        Unit _internalCallbackOnClick(int sourceId);
    }

    public interface Listener {
        Unit invoke(int sourceId);
    }
}
