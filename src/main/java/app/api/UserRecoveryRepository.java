package app.api;

import drarorio.facade.RestKit;

import com.privalio.drarorio.sdk.data.User;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Sends a one-key body holding the email to RestKit's recoverUser call. For each User that call
 * emits, it emits the original email instead. Errors pass through unchanged.
 */
public final class UserRecoveryRepository {

  public Observable<String> recoverUser2(final String email) {
    Intrinsics.checkNotNullParameter(email, "email");

    final HashMap<String, String> body = new HashMap<>();
    body.put("email", email);

    final Observable<User> forgotPassword = RestKit.accessor.getCalls().recoverUser(body);
    return forgotPassword.map(it -> email);
  }
}
