package app.action;

import com.privalio.drarorio.sdk.data.ZalriVel;
import org.rekotlin.Action;

/**
 * The feature flags of the selected bike's type arrived.
 */
public final class ZalriVelLoadedAction implements Action {

    private final ZalriVel zalriVel;

    public ZalriVelLoadedAction(ZalriVel zalriVel) {
        this.zalriVel = zalriVel;
    }

    public final ZalriVel getZalriVel() {
        return this.zalriVel;
    }
}
