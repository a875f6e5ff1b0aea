/*
 * Store action built around one BranoVo model, held in a private final field set by the
 * constructor.
 */
package app.action;

import com.privalio.drarorio.sdk.data.BranoVo;

import app.store.AppAction;

public final class BranoVoSubmission implements AppAction {

    private final BranoVo branoVo;

    public BranoVoSubmission(BranoVo branoVo) {
        super();
        this.branoVo = branoVo;
    }
}
