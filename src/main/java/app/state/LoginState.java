/*
 * Holds an immutable record of a login attempt: an in-progress flag, a finished flag and the
 * failure, if any. No list is held, so nothing is null-checked. error may be null, and the
 * constructor accepts any combination of flags. copy builds a fresh instance, and equals and
 * hashCode cover all three fields.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.StateType;

public final class LoginState implements StateType {
    private final boolean loading;
    private final boolean loaded;
    private final Throwable error;

    public LoginState(boolean loading, boolean loaded, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final LoginState copy(boolean loading, boolean loaded, Throwable error) {
        return new LoginState(loading, loaded, error);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginState)) {
            return false;
        }
        LoginState that = (LoginState) other;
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

    /**
     * The initial state (false, false, null) hashes to (1237*31 + 1237)*31 + 0 = 1227104.
     */
    public int hashCode() {
        int result = Boolean.hashCode(this.loading) * 31;
        result = ((result + Boolean.hashCode(this.loaded)) * 31) + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    public String toString() {
        return "LoginState(loading=" + this.loading + ", loaded=" + this.loaded + ", error=" + this.error + ")";
    }
}
