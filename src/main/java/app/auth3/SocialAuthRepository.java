/*
 * Exchanges a social sign-in token for OAuth tokens through the inherited OauthRestCalls, then
 * saves or clears the inherited credentials based on the outcome. Only AuthToken.GOOGLE is
 * handled. The provider's getValue result is sent along with client id, secret and the social
 * token.
 */
package app.auth3;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import app.auth2.OauthData;

import kotlin.jvm.internal.Intrinsics;

import app.credentials.CredentialManager;

import model.AuthToken;

public final class SocialAuthRepository extends BaseAuthRepository {

	public final io.reactivex.Observable<OauthData> loginWithSocial(String socialToken, AuthToken provider) {
		Intrinsics.checkNotNullParameter(socialToken, "socialToken");
		Intrinsics.checkNotNullParameter(provider, "provider");
		// Any provider other than GOOGLE reaches the default branch and throws
		// NoWhenBranchMatchedException when loginWithSocial is called, before any Observable
		// exists.
		switch (provider) {
			case GOOGLE:
				io.reactivex.Observable callObservable = this.getOauthCalls().getAccessTokenFromGoogle(this.getCredentials().getClientConfig().getClientId(), this.getCredentials().getClientConfig().getClientSecret(), socialToken, provider.getValue());
				Function1 successCallback = (Function1)(new Function1() {
					public Object invoke(Object value) {
						this.invoke((OauthData)value);
						return Unit.INSTANCE;
					}

					public final void invoke(OauthData tokens) {
						CredentialManager manager = SocialAuthRepository.this.getCredentials();
						Intrinsics.checkNotNull(tokens);
						manager.saveTokens(tokens);
					}
				});
				// Here doOnNext precedes doOnError, so if saveTokens throws, that error also
				// reaches clearCredentialsOnFailure. Unless it is an UnknownHostException, this
				// clears the stored credentials.
				callObservable = callObservable.doOnNext(o -> invokeSuccessCallback(successCallback, o));
				Function1 errorCallback = (Function1)(new Function1() {
					public Object invoke(Object value) {
						this.invoke((Throwable)value);
						return Unit.INSTANCE;
					}

					public final void invoke(Throwable e) {
						SocialAuthRepository repository = SocialAuthRepository.this;
						Intrinsics.checkNotNull(e);
						repository.clearCredentialsOnFailure(e);
					}
				});
				io.reactivex.Observable result = callObservable.doOnError(o -> invokeErrorCallback(errorCallback, o));
				Intrinsics.checkNotNullExpressionValue(result, "doOnError(...)");
				return result;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	/**
	 * Static bridges from the RxJava lambdas to the Function1 callbacks; each rejects a null
	 * callback and forwards the value.
	 */
	static void invokeSuccessCallback(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	static void invokeErrorCallback(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}
}
