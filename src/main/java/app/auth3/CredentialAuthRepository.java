/*
 * Refreshes tokens through a TokenRepository instead of an OAuth grant and mirrors the result into
 * a CredentialManager2 supplied by the caller. The fromNetwork flag, fixed at construction, picks
 * which TokenRepository fetch refreshTokens uses. Either way, emitted tokens are saved, and
 * failures other than UnknownHostException clear the manager.
 */
package app.auth3;

import app.api.TokenRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.net.UnknownHostException;

import app.credentials.CredentialManager2;

import app.auth2.OauthData;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialAuthRepository implements AuthRepository {
	private CredentialManager2 credentialManager;
	/**
	 * Chosen once in the constructor: true uses fetchActivityCenterToken, false uses
	 * fetchContentToken.
	 */
	private final boolean fromNetwork;

	@Override
	public io.reactivex.Observable<OauthData> refreshTokens() {
		if (this.fromNetwork) {
			// doOnNext is attached before doOnError here, so an exception from saveTokens also
			// reaches the error handler and can clear the manager. This is the reverse of the
			// order used in BaseAuthRepository.
			io.reactivex.Observable observable = (new TokenRepository()).fetchActivityCenterToken();
			Function1 successCallback = (Function1)(new Function1() {
				public Object invoke(Object value) {
					this.invoke((OauthData)value);
					return Unit.INSTANCE;
				}

				public final void invoke(OauthData tokens) {
					CredentialManager2 manager = CredentialAuthRepository.this.credentialManager;
					Intrinsics.checkNotNull(tokens);
					manager.saveTokens(tokens);
				}
			});
			observable = observable.doOnNext(o -> invokeNetworkSuccess(successCallback, o));
			Function1 errorCallback = (Function1)(new Function1() {
				public Object invoke(Object value) {
					this.invoke((Throwable)value);
					return Unit.INSTANCE;
				}

				public final void invoke(Throwable e) {
					// An UnknownHostException leaves the stored tokens untouched; any other
					// failure clears them.
					if (!(e instanceof UnknownHostException)) {
						CredentialAuthRepository.this.credentialManager.clear();
					}

				}
			});
			observable = observable.doOnError(o -> invokeNetworkError(errorCallback, o));
			Intrinsics.checkNotNullExpressionValue(observable, "doOnError(...)");
			return observable;
		} else {
			io.reactivex.Observable observable = (new TokenRepository()).fetchContentToken();
			Function1 successCallback = (Function1)(new Function1() {
				public Object invoke(Object value) {
					this.invoke((OauthData)value);
					return Unit.INSTANCE;
				}

				public final void invoke(OauthData tokens) {
					CredentialManager2 manager = CredentialAuthRepository.this.credentialManager;
					Intrinsics.checkNotNull(tokens);
					manager.saveTokens(tokens);
				}
			});
			observable = observable.doOnNext(o -> invokeCacheSuccess(successCallback, o));
			Function1 errorCallback = (Function1)(new Function1() {
				public Object invoke(Object value) {
					this.invoke((Throwable)value);
					return Unit.INSTANCE;
				}

				public final void invoke(Throwable e) {
					if (!(e instanceof UnknownHostException)) {
						CredentialAuthRepository.this.credentialManager.clear();
					}

				}
			});
			observable = observable.doOnError(o -> invokeCacheError(errorCallback, o));
			Intrinsics.checkNotNullExpressionValue(observable, "doOnError(...)");
			return observable;
		}
	}

	/**
	 * Static bridges from the RxJava lambdas to the Function1 callbacks; each rejects a null
	 * callback and forwards the value.
	 */
	static void invokeNetworkSuccess(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	static void invokeNetworkError(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	static void invokeCacheSuccess(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	static void invokeCacheError(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	/**
	 * Rejects a null credentialManager at construction, so refreshTokens can use it without
	 * further checks.
	 */
	public CredentialAuthRepository(CredentialManager2 credentialManager, boolean fromNetwork) {
		Intrinsics.checkNotNullParameter(credentialManager, "credentialManager");
		this.credentialManager = credentialManager;
		this.fromNetwork = fromNetwork;
	}
}
