/*
 * Store action carrying one BranoVo model, stored by the constructor and returned unchanged by
 * getBranoVo.
 */
package app.action;

import com.privalio.drarorio.sdk.data.BranoVo;

import app.store.AppAction;

public final class BranoVoState implements AppAction {

    private final BranoVo branoVo;

    public BranoVoState(BranoVo branoVo) {
        super();
        this.branoVo = branoVo;
    }

    public final BranoVo getBranoVo() {
        return branoVo;
    }
}
