/*
 * Adds username-and-password login on top of BaseAuthRepository, using the password grant on the
 * inherited OauthRestCalls and the inherited credential store. The returned Observable does
 * nothing until subscribed. After that, it clears credentials on a failed call (except
 * UnknownHostException) and saves the tokens it emits.
 */
package app.auth3;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.auth2.OauthData;

import kotlin.jvm.internal.Intrinsics;

import app.credentials.CredentialManager;

public final class PasswordAuthRepository extends BaseAuthRepository {

	public final io.reactivex.Observable<OauthData> loginWithPassword(String username, String password) {
		// Both parameters must be non-null; a null throws at call time instead of surfacing
		// through the Observable.
		Intrinsics.checkNotNullParameter(username, "username");
		Intrinsics.checkNotNullParameter(password, "password");
		io.reactivex.Observable callObservable = this.getOauthCalls().getAccessToken(this.getCredentials().getClientConfig().getClientId(), this.getCredentials().getClientConfig().getClientSecret(), username, password, "password");
		Function1 successCallback = (Function1)(new Function1() {
			public Object invoke(Object value) {
				this.invoke((Throwable)value);
				return Unit.INSTANCE;
			}

			public final void invoke(Throwable e) {
				PasswordAuthRepository repository = PasswordAuthRepository.this;
				Intrinsics.checkNotNull(e);
				repository.clearCredentialsOnFailure(e);
			}
		});
		// The error hook is attached before the success hook, so an exception from saveTokens
		// passes downstream without clearing credentials.
		io.reactivex.Observable observable = callObservable.doOnError(o -> invokeErrorCallback(successCallback, o));
		Function1 successCallback1 = (Function1)(new Function1() {
			public Object invoke(Object value) {
				this.invoke((OauthData)value);
				return Unit.INSTANCE;
			}

			public final void invoke(OauthData tokens) {
				CredentialManager manager = PasswordAuthRepository.this.getCredentials();
				Intrinsics.checkNotNull(tokens);
				manager.saveTokens(tokens);
			}
		});
		io.reactivex.Observable result = observable.doOnNext(o -> invokeSuccessCallback(successCallback1, o));
		Intrinsics.checkNotNullExpressionValue(result, "doOnNext(...)");
		return result;
	}

	static void invokeErrorCallback(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	static void invokeSuccessCallback(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}
}
