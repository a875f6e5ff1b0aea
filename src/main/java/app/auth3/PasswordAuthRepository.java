package app.auth3;

import W7.Unit;

import i8.Function1;

import app.auth2.OauthData;

import j8.Intrinsics;

import app.credentials.CredentialManager;

public final class PasswordAuthRepository extends BaseAuthRepository {

	/**
	 * Password-grant login. Tokens are saved on success, and errors other than
	 * UnknownHostException clear the stored credentials.
	 */
	public final io.reactivex.m_2<OauthData> loginWithPassword(String username, String password) {
		Intrinsics.g(username, "username");
		Intrinsics.g(password, "password");
		// Client id and secret come from the stored client config; the grant type is "password".
		io.reactivex.m_2 callObservable = this.getOauthCalls().getAccessToken(this.getCredentials().getClientConfig().getClientId(), this.getCredentials().getClientConfig().getClientSecret(), username, password, "password");
		Function1 successCallback = (Function1)(new Function1() {
			public Object invoke(Object value) {
				this.invoke((Throwable)value);
				return Unit.a;
			}

			public final void invoke(Throwable e) {
				PasswordAuthRepository repository = PasswordAuthRepository.this;
				Intrinsics.d(e);
				repository.clearCredentialsOnFailure(e);
			}
		});
		// doOnError sits upstream of doOnNext here, so an exception from saveTokens does not clear
		// credentials.
		io.reactivex.m_2 observable = callObservable.doOnError(o -> invokeErrorCallback(successCallback, o));
		Function1 successCallback1 = (Function1)(new Function1() {
			public Object invoke(Object value) {
				this.invoke((OauthData)value);
				return Unit.a;
			}

			public final void invoke(OauthData tokens) {
				CredentialManager manager = PasswordAuthRepository.this.getCredentials();
				Intrinsics.d(tokens);
				manager.saveTokens(tokens);
			}
		});
		io.reactivex.m_2 result = observable.doOnNext(o -> invokeSuccessCallback(successCallback1, o));
		Intrinsics.f(result, "doOnNext(...)");
		return result;
	}

	static void invokeErrorCallback(Function1 callback, Object value) {
		Intrinsics.g(callback, "$tmp0");
		callback.invoke(value);
	}

	static void invokeSuccessCallback(Function1 callback, Object value) {
		Intrinsics.g(callback, "$tmp0");
		callback.invoke(value);
	}
}
