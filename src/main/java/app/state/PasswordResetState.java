/*
 * Holds an immutable record of a password reset request: an in-progress flag, a finished flag and
 * the failure, if any. There are no getters, so the fields are read only through equals, hashCode
 * and toString. New states come from copy, which accepts any combination of flags and a null
 * error.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StateType;

public final class PasswordResetState implements StateType {
    private final boolean loading;
    private final boolean loaded;
    private final Throwable error;

    public PasswordResetState(boolean loading, boolean loaded, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.error = error;
    }

    public final PasswordResetState copy(boolean loading, boolean loaded, Throwable error) {
        return new PasswordResetState(loading, loaded, error);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordResetState)) {
            return false;
        }
        PasswordResetState that = (PasswordResetState) other;
        if (this.loading != that.loading) {
            return false;
        }
        if (this.loaded != that.loaded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The initial state hashes to 1227104, the same as an initial LoginState, because both
        // fold identical values. equals still tells them apart through its instanceof check.
        int result = Boolean.hashCode(this.loading) * 31;
        result = ((result + Boolean.hashCode(this.loaded)) * 31) + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    public String toString() {
        return "PasswordResetState(loading=" + this.loading + ", loaded=" + this.loaded + ", error=" + this.error + ")";
    }
}
