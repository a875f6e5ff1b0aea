/*
 * Immutable store action that pairs a token string with its AuthToken type, so a receiver can tell
 * which kind of token arrived. Both constructor arguments must be non-null.
 */
package app.action;

import model.AuthToken;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenAction implements Action {

    private final String token;

    private final AuthToken tokenType;

    public AuthTokenAction(String token, AuthToken type) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(type, "type");
        this.token = token;
        this.tokenType = type;
    }

    public final String getToken() {
        return this.token;
    }

    public final AuthToken getTokenType() {
        return this.tokenType;
    }
}
