/*
 * Obtains OAuth tokens from REST calls and keeps the shared CredentialManager in step with the
 * outcome. The constructor registers the instance with the RestController singleton and takes its
 * credential manager and an OauthRestCalls service from it. refreshTokens and
 * loginWithClientCredentials then read client id, secret and refresh token from that manager's
 * client config and build lazy Observables. Each chain that makes a call saves emitted tokens on
 * success and calls clearCredentialsOnFailure on error; subclasses reuse this through the public
 * getters.
 */
package app.auth3;

import kotlin.Unit;

import com.privalio.drarorio.networking.oauth.IdsRestCalls;
import com.privalio.drarorio.networking.oauth.OauthRestCalls;

import kotlin.jvm.functions.Function1;

import java.net.UnknownHostException;

import app.credentials.CredentialManager;

import app.auth2.OauthData;

import app.network.RestController;

import drarorio.facade.IdsService;
import drarorio.facade.RestKit;

import kotlin.jvm.internal.Intrinsics;

public class BaseAuthRepository implements AuthRepository {
	/**
	 * RestController singleton that supplies the credential manager and the OauthRestCalls
	 * service.
	 */
	private RestController locator;
	/**
	 * Shared token store: it is read for the client config, written by saveTokens on success and
	 * cleared on most failures.
	 */
	private CredentialManager credentials;
	private final OauthRestCalls oauthCalls;

	@Override
	public io.reactivex.Observable<OauthData> refreshTokens() {
		io.reactivex.Observable result;
		// With no refresh token there is nothing to exchange. Stored credentials are wiped and one
		// OauthData built from null and zero arguments is emitted at once, without any network
		// call.
		if (this.credentials.getClientConfig().getRefreshToken() == null) {
			this.credentials.clear();
			result = io.reactivex.Observable.just(new OauthData(null, null, null, 0, null, null, 63, null));
			Intrinsics.checkNotNullExpressionValue(result, "just(...)");
			return result;
		}

		String message = "refreshing tokens: " + RestKit.accessor.isEnabled();
		System.out.println(message);

		// When the flag is on, the exchange goes through the calls from IdsService instead of this
		// repository's own oauthCalls. Both branches send the same arguments and attach the same
		// side effects.
		if (RestKit.accessor.isEnabled()){
			IdsRestCalls calls = IdsService.accessor.getCalls();
			String clientId = this.credentials.getClientConfig().getClientId();
			// These checks run when refreshTokens is called, not on subscription. A missing client
			// id, secret or refresh token therefore throws a NullPointerException to the caller
			// instead of reaching the Observable's error path.
			Intrinsics.checkNotNull(clientId);

			String clientSecret = this.credentials.getClientConfig().getClientSecret();
			Intrinsics.checkNotNull(clientSecret);
			String refreshToken = this.credentials.getClientConfig().getRefreshToken();
			Intrinsics.checkNotNull(refreshToken);

			io.reactivex.Observable<OauthData> callObservable = calls.getAccessTokenFromRefreshToken(clientId, clientSecret, refreshToken, "refresh_token");
			Function1 errorCallback = (Function1)(new Function1() {
				public Object invoke(Object value) {
					this.invoke((Throwable)value);
					return Unit.INSTANCE;
				}

				public final void invoke(Throwable e) {
					BaseAuthRepository repository = BaseAuthRepository.this;
					Intrinsics.checkNotNull(e);
					repository.clearCredentialsOnFailure(e);
				}
			});
			// doOnError sits upstream of doOnNext, so it sees only failures of the call itself. An
			// exception thrown by saveTokens travels downstream past it and leaves credentials in
			// place.
			io.reactivex.Observable<OauthData> observable = callObservable.doOnError(o -> invokeIdsRefreshError(errorCallback, o));
			Function1 successCallback = (Function1)(new Function1() {
				public Object invoke(Object value) {
					this.invoke((OauthData)value);
					return Unit.INSTANCE;
				}

				public final void invoke(OauthData tokens) {
					CredentialManager manager = BaseAuthRepository.this.credentials;
					Intrinsics.checkNotNull(tokens);
					manager.saveTokens(tokens);
				}
			});
			observable = observable.doOnNext(o -> invokeIdsRefreshSuccess(successCallback, o));
			result = observable;
			Intrinsics.checkNotNullExpressionValue(result, "doOnNext(...)");
			return result;
		} else {
			OauthRestCalls calls = this.oauthCalls;
			String clientId = this.credentials.getClientConfig().getClientId();
			Intrinsics.checkNotNull(clientId);

			String clientSecret = this.credentials.getClientConfig().getClientSecret();
			Intrinsics.checkNotNull(clientSecret);
			String refreshToken = this.credentials.getClientConfig().getRefreshToken();
			Intrinsics.checkNotNull(refreshToken);

			io.reactivex.Observable<OauthData> callObservable = calls.getAccessTokenFromRefreshToken(clientId, clientSecret, refreshToken, "refresh_token");
			Function1 errorCallback = (Function1)(new Function1() {
				public Object invoke(Object value) {
					this.invoke((Throwable)value);
					return Unit.INSTANCE;
				}

				public final void invoke(Throwable e) {
					BaseAuthRepository repository = BaseAuthRepository.this;
					Intrinsics.checkNotNull(e);
					repository.clearCredentialsOnFailure(e);
				}
			});
			io.reactivex.Observable<OauthData> observable = callObservable.doOnError(o -> invokeRefreshError(errorCallback, o));
			Function1 successCallback = (Function1)(new Function1() {
				public Object invoke(Object value) {
					this.invoke((OauthData)value);
					return Unit.INSTANCE;
				}

				public final void invoke(OauthData tokens) {
					CredentialManager manager = BaseAuthRepository.this.credentials;
					Intrinsics.checkNotNull(tokens);
					manager.saveTokens(tokens);
				}
			});
			observable = observable.doOnNext(o -> invokeRefreshSuccess(successCallback, o));
			result = observable;
			Intrinsics.checkNotNullExpressionValue(result, "doOnNext(...)");
			return result;
		}
	}

	/**
	 * Requests an app-level token with the client_credentials grant, using only client id and
	 * secret. The returned Observable saves tokens and clears credentials on error the same way as
	 * refreshTokens, and nothing is sent until it is subscribed.
	 */
	public final io.reactivex.Observable<OauthData> loginWithClientCredentials() {
		OauthRestCalls calls = this.oauthCalls;
		String clientId = this.credentials.getClientConfig().getClientId();
		Intrinsics.checkNotNull(clientId);

		String clientSecret = this.credentials.getClientConfig().getClientSecret();
		Intrinsics.checkNotNull(clientSecret);
		io.reactivex.Observable callObservable = calls.getAccessToken(clientId, clientSecret, "client_credentials");
		Function1 errorCallback = (Function1)(new Function1() {
			public Object invoke(Object value) {
				this.invoke((Throwable)value);
				return Unit.INSTANCE;
			}

			public final void invoke(Throwable e) {
				BaseAuthRepository repository = BaseAuthRepository.this;
				Intrinsics.checkNotNull(e);
				repository.clearCredentialsOnFailure(e);
			}
		});
		io.reactivex.Observable observable = callObservable.doOnError(o -> invokeClientCredentialsError(errorCallback, o));
		Function1 successCallback = (Function1)(new Function1() {
			public Object invoke(Object value) {
				this.invoke((OauthData)value);
				return Unit.INSTANCE;
			}

			public final void invoke(OauthData tokens) {
				CredentialManager manager = BaseAuthRepository.this.credentials;
				Intrinsics.checkNotNull(tokens);
				manager.saveTokens(tokens);
			}
		});
		observable = observable.doOnNext(o -> invokeClientCredentialsSuccess(successCallback, o));
		io.reactivex.Observable result = observable;
		Intrinsics.checkNotNullExpressionValue(result, "doOnNext(...)");
		return result;
	}

	public final OauthRestCalls getOauthCalls() {
		return this.oauthCalls;
	}

	public final CredentialManager getCredentials() {
		return this.credentials;
	}

	/**
	 * Clears stored credentials on any failure except UnknownHostException, so a failed host
	 * lookup, such as when the device is offline, keeps the current tokens.
	 */
	public final void clearCredentialsOnFailure(Throwable throwable) {
		Intrinsics.checkNotNullParameter(throwable, "throwable");
		if (!(throwable instanceof UnknownHostException)) {
			this.credentials.clear();
		}

	}

	/**
	 * These static helpers adapt each Kotlin Function1 to the RxJava consumer lambdas; each
	 * rejects a null callback and forwards the value unchanged.
	 */
	static void invokeRefreshSuccess(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	static void invokeRefreshError(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	/**
	 * Order matters: the locator must be fetched first because the credential manager and
	 * OauthRestCalls come from it, and the instance registers itself as the locator's network
	 * client before either is read. Subclasses get the same wiring through this constructor.
	 */
	public BaseAuthRepository() {
		this.locator = RestController.Companion.getInstance();
		this.locator.setNetworkClient(this);
		this.credentials = this.locator.getCredentialManager();
		this.oauthCalls = this.locator.createService(OauthRestCalls.class);
	}

	static void invokeIdsRefreshSuccess(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	static void invokeIdsRefreshError(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	static void invokeClientCredentialsSuccess(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	static void invokeClientCredentialsError(Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}
}
