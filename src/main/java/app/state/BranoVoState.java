/*
 * Holds one immutable snapshot for a ReKotlin store of one BranoVo value, with loading and loaded
 * flags and an error. copy returns a new instance built from all four values. Nothing here is
 * null-checked, so branoVo and error may both be null. equals and hashCode cover all four fields.
 */
package app.state;

import com.privalio.drarorio.sdk.data.BranoVo;
import org.rekotlin.StateType;
import kotlin.jvm.internal.Intrinsics;

public final class BranoVoState implements StateType {

    private final boolean loading;

    private final boolean loaded;

    private final BranoVo branoVo;

    private final Throwable error;

    public BranoVoState(boolean loading, boolean loaded, BranoVo branoVo, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.branoVo = branoVo;
        this.error = error;
    }

    public final BranoVoState copy(boolean loading, boolean loaded, BranoVo branoVo, Throwable error) {
        return new BranoVoState(loading, loaded, branoVo, error);
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final BranoVo getBranoVo() {
        return this.branoVo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BranoVoState)) {
            return false;
        }
        BranoVoState branoVoState = (BranoVoState) other;
        if (this.loading != branoVoState.loading) {
            return false;
        }
        if (this.loaded != branoVoState.loaded) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two fresh initial states compare
        // equal.
        if (!Intrinsics.areEqual(this.branoVo, branoVoState.branoVo)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, branoVoState.error);
    }

    public int hashCode() {
        // Example for initialState: (1237*31+1237)*31 = 1227104. The null branoVo adds 0, and the
        // *31 gives 38040224. The null error adds 0, for a final 38040224.
        int hashCode = ((Boolean.hashCode(this.loading) * 31) + Boolean.hashCode(this.loaded)) * 31;
        BranoVo branoVo = this.branoVo;
        int hashCode2 = (hashCode + (branoVo == null ? 0 : branoVo.hashCode())) * 31;
        Throwable th = this.error;
        return hashCode2 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BranoVoState(loading=" + this.loading + ", loaded=" + this.loaded + ", branoVo=" + this.branoVo + ", error=" + this.error + ')';
    }
}
