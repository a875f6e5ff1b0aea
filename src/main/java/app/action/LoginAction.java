/*
 * Store action carrying the email and password for a login attempt. Both must be non-null, and
 * they are held as plain strings that getEmail and getPassword return unchanged.
 */
package app.action;

import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

/**
 * LoginAction
 */
public final class LoginAction implements Action {

    private final String email;
    private final String password;

    public LoginAction(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPassword() {
        return this.password;
    }
}
