/*
 * Wraps the app's sign-in, sign-out and account calls around the AppAuth browser flow, RxJava
 * streams and several credential managers. Browser login and logout build their requests from URLs
 * that IdsService supplies, then start an AuthorizationService intent under a fixed request code;
 * handleAuthResponse swaps the returned code for tokens, stores them and reports back. Password,
 * social and client-credentials logins go through repository streams that are flat-mapped into a
 * user fetch or a user creation. getCurrentUser stores the fetched user's id as a side effect.
 * clearSession wipes the credential managers of all four clients.
 */
package app.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import net.openid.appauth.AppAuthConfiguration;

import net.openid.appauth.browser.BrowserAllowList;
import net.openid.appauth.browser.VersionedBrowserMatcher;

import app.network.RestController;

import com.privalio.drarorio.sdk.data.ActiveState;
import com.privalio.drarorio.sdk.data.TokenData;
import com.privalio.drarorio.sdk.data.User;

import kotlin.Unit;

import app.credentials.CredentialManager;
import credentials.StoredToken;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.ObjectRef;

import model.AuthToken;

import app.auth2.OauthData;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.EndSessionRequest;
import net.openid.appauth.TokenResponse;

import io.reactivex.functions.Consumer;

import app.auth3.BaseAuthRepository;
import app.auth3.PasswordAuthRepository;
import app.auth3.SocialAuthRepository;

import drarorio.facade.ActivityCenter;
import drarorio.facade.Content;
import drarorio.facade.IdsService;
import drarorio.facade.RestKit;

public final class AuthManager {
   /**
    * Companion-style holder exposing the two request codes; startLogin and startLogout pass these
    * codes to startActivityForResult, so a result can be matched to the flow that produced it.
    */
   public static final RequestCodes companion = new RequestCodes((DefaultConstructorMarker)null);
   private static final int loginRequestCode = 685639;
   private static final int logoutRequestCode = 6573174;
   /**
    * A new AuthorizationService is assigned on every startLogin, startLogout and
    * handleAuthResponse call, so the field only holds the most recent one.
    */
   private AuthorizationService authService;

   /**
    * This and the other applyX helpers invoke a Kotlin function object on an untyped value and
    * cast the result, so the lambdas can be handed to RxJava operators.
    */
   private static final User applyUserMap(Function1 function, Object value) {
      return (User)function.invoke(value);
   }

   // Refreshes the tokens, stores them and then runs the callback; on failure the session is cleared.
   private final void waitForSession(final Function0<Unit> callback) {
      // Each emitted OauthData is saved and then triggers the callback; any error clears every
      // session, so later reads find no stored tokens.
      Observable tokens = (new BaseAuthRepository()).refreshTokens();
      Function1 onTokens = (Function1<OauthData, Unit>) token -> storeRefreshedToken(callback, token);
      Consumer onNext = item -> applyTokenHandler(onTokens, item);
      Function1 onError = (Function1<Throwable, Unit>) error -> handleRefreshError(this, error);
      Disposable disposable = tokens.subscribe(onNext, item -> applyErrorHandler(onError, item));
   }

   private static final Unit handleRefreshError(AuthManager manager, Throwable error) {
      manager.clearSession();
      Log.e(error.toString(), "error:");
      return Unit.INSTANCE;
   }

   private static final void applyErrorHandler(Function1 function, Object value) {
      function.invoke(value);
   }

   /**
    * The token is saved before the callback runs, so a callback that reads the credential manager
    * sees the refreshed values.
    */
   private static final Unit storeRefreshedToken(Function0 callback, OauthData token) {
      CredentialManager credentialManager = IdsService.accessor.getClient().getCredentialManager();
      credentialManager.saveTokens(token);
      callback.invoke();
      return Unit.INSTANCE;
   }

   private static final void applyTokenHandler(Function1 function, Object value) {
      function.invoke(value);
   }

   /**
    * Each URL is a base from IdsService plus a fixed path: the login base with "/login" becomes
    * the authorization endpoint and the token base with "/oauth" becomes the token endpoint. With
    * no IdsService instance the base is written as the text "null".
    */
   private final AuthorizationRequest buildAuthRequest(String clientId) {
      IdsService tokenService = IdsService.accessor.getInstance();
      Uri tokenEndpoint = Uri.parse((new StringBuilder()).append(tokenService != null ? tokenService.getTokenUrl() : null).append("/oauth").toString());
      IdsService loginService = IdsService.accessor.getInstance();
      Uri loginEndpoint = Uri.parse((new StringBuilder()).append(loginService != null ? loginService.getLoginApiUrl() : null).append("/login").toString());
      IdsService redirectService = IdsService.accessor.getInstance();
      Uri redirectUri = Uri.parse(String.valueOf(redirectService != null ? redirectService.getRedirectUri() : null));
      AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(loginEndpoint, tokenEndpoint);
      // Requests an authorization code with scopes "openid profile", sets the nonce to null and
      // sends prompt "login", which under OpenID Connect asks the server to show its sign-in page
      // even when a session already exists.
      return (new AuthorizationRequest.Builder(config, clientId, "code", redirectUri)).setNonce(null).setScope("openid profile").setPrompt("login").build();
   }

   private final EndSessionRequest buildLogoutRequest() {
      // The id token sits in an ObjectRef so the lambda given to waitForSession can overwrite it.
      final ObjectRef<String> tokenId = new ObjectRef<>();
      IdsService service = IdsService.accessor.getInstance();
      RestController client;
      CredentialManager credentialManager;
      StoredToken storedToken;
      String idToken;
      if (service != null && (client = service.getClient()) != null
            && (credentialManager = client.getCredentialManager()) != null
            && (storedToken = credentialManager.getClientConfig()) != null) {
         idToken = storedToken.getIdToken();
      } else {
         idToken = null;
      }

      tokenId.element = idToken;
      // When no id token is stored, a token refresh is started; its subscriber calls
      // reloadIdToken, which rewrites tokenId.element once the new tokens have been saved.
      if (idToken == null) {
         this.waitForSession(() -> reloadIdToken(tokenId));
      }

      IdsService oauthService = IdsService.accessor.getInstance();
      Uri oauthEndpoint = Uri.parse((new StringBuilder()).append(oauthService != null ? oauthService.getTokenUrl() : null).append("/oauth").toString());
      IdsService logoutService = IdsService.accessor.getInstance();
      Uri logoutEndpoint = Uri.parse((new StringBuilder()).append(logoutService != null ? logoutService.getTokenUrl() : null).append("/v1/openid/logout").toString());
      IdsService redirectService = IdsService.accessor.getInstance();
      Uri redirectUri = Uri.parse(String.valueOf(redirectService != null ? redirectService.getRedirectUri() : null));
      // The arguments are the authorization endpoint, token endpoint, registration endpoint (none)
      // and end-session endpoint. The logout URL fills both the first and the last slot.
      AuthorizationServiceConfiguration authConfig = new AuthorizationServiceConfiguration(logoutEndpoint, oauthEndpoint, null, logoutEndpoint);
      // The id token hint tells the server which session to end, and the post-logout redirect says
      // where the browser returns afterwards.
      EndSessionRequest.Builder builder = (new EndSessionRequest.Builder(authConfig)).setIdTokenHint(tokenId.element).setPostLogoutRedirectUri(redirectUri);
      return builder.build();
   }

   // Reads the id token again once the session has been refreshed.
   private static final Unit reloadIdToken(ObjectRef<String> tokenId) {
      IdsService service = IdsService.accessor.getInstance();
      RestController client;
      CredentialManager credentialManager;
      StoredToken storedToken;
      String idToken;
      if (service != null && (client = service.getClient()) != null
            && (credentialManager = client.getCredentialManager()) != null
            && (storedToken = credentialManager.getClientConfig()) != null) {
         idToken = storedToken.getIdToken();
      } else {
         idToken = null;
      }

      tokenId.element = idToken;
      return Unit.INSTANCE;
   }

   private static final String extractToken(TokenData it) {
      return it.getToken();
   }

   private static final String applyTokenString(Function1 function, Object value) {
      return (String)function.invoke(value);
   }

   private static final ObservableSource fetchUserAfterLogin(AuthManager manager, OauthData it) {
      return manager.getCurrentUser();
   }

   private static final ObservableSource applyUserFlow(Function1 function, Object value) {
      return (ObservableSource)function.invoke(value);
   }

   private static final ObservableSource fetchUserAfterSocialLogin(AuthManager manager, OauthData it) {
      return manager.getCurrentUser();
   }

   private static final ObservableSource applySocialUserFlow(Function1 function, Object value) {
      return (ObservableSource)function.invoke(value);
   }

   private final void storeTokenResponse(TokenResponse tokenResponse) {
      // Converts the milliseconds between tokenResponse.accessTokenExpirationTime and now to whole seconds, truncated to
      // int. For example, 90,500 ms gives 90. A missing value is stored as 0.
      Number expiration = tokenResponse.accessTokenExpirationTime;
      Integer elapsedSeconds;
      if (expiration != null) {
         long expirationTime = expiration.longValue();
         elapsedSeconds = (int)TimeUnit.MILLISECONDS.toSeconds((new Date()).getTime() - expirationTime);
      } else {
         elapsedSeconds = null;
      }

      // These tokens go to RestKit's credential manager, while refreshed tokens go to
      // IdsService's. A missing expiration is stored as 0.
      OauthData token = new OauthData(tokenResponse.accessToken, tokenResponse.refreshToken, tokenResponse.tokenType, elapsedSeconds != null ? elapsedSeconds : 0, tokenResponse.scope, tokenResponse.idToken);
      RestKit.accessor.getClient().getCredentialManager().saveTokens(token);
   }

   public static final int getLoginRequestCode() {
      return loginRequestCode;
   }

   public static final int getLogoutRequestCode() {
      return logoutRequestCode;
   }

   /**
    * The OauthData is ignored; the client-credentials login only has to emit before createUser is
    * called with the field map.
    */
   private static final ObservableSource createUserWith(HashMap user, OauthData it) {
      return RestKit.accessor.getCalls().createUser(user);
   }

   private static final ObservableSource applyCreateUser(Function1 function, Object value) {
      return (ObservableSource)function.invoke(value);
   }

   /**
    * Completion handler for the code exchange. The callback runs only when a TokenResponse arrives
    * and after it has been stored; otherwise every session is cleared and the exception is logged.
    */
   private static final void handleAuthCallback(AuthManager manager, Function1 callback, TokenResponse tokenResponse, AuthorizationException ex) {
      if (tokenResponse != null) {
         manager.storeTokenResponse(tokenResponse);
         callback.invoke(tokenResponse);
      } else {
         manager.clearSession();
         Log.e("Token send failed:", String.valueOf(ex));
      }

   }

   /**
    * Runs inside map, so each emitted user also writes its id to the RestController credential
    * manager before being passed on unchanged.
    */
   private static final User persistUserId(User it) {
      RestController.Companion.getInstance().getCredentialManager().setUserId(it.getId());
      return it;
   }

   /**
    * Maps each TokenData from the call to its token string.
    */
   public final Observable<String> getWebshopIdToken() {
      Observable idTokenForWebshop = IdsService.accessor.getCalls().getIdTokenForWebshop();
      Function1 toToken = (Function1<TokenData, String>) data -> extractToken(data);
      Observable tokens = idTokenForWebshop.map(item -> applyTokenString(toToken, item));
      return tokens;
   }

   public final Completable checkLoggedIn() {
      return IdsService.accessor.getCalls().isUserStillLoggedIn();
   }

   /**
    * The password login emits OauthData, which flatMap discards in favour of getCurrentUser. The
    * returned user therefore already has its id stored.
    */
   public final Observable<User> loginWithEmail(final String email, final String password) {
      Observable tokens = (new PasswordAuthRepository()).loginWithPassword(email, password);
      Function1 fetchUser = (Function1<OauthData, ObservableSource>) token -> fetchUserAfterLogin(this, token);
      Observable user = tokens.flatMap(item -> applyUserFlow(fetchUser, item));
      return user;
   }

   /**
    * Same chain as loginWithEmail, with the social token and its AuthToken type as the login
    * input.
    */
   public final Observable<User> loginWithSocial(final String socialToken, AuthToken type) {
      Observable tokens = (new SocialAuthRepository()).loginWithSocial(socialToken, type);
      Function1 fetchUser = (Function1<OauthData, ObservableSource>) token -> fetchUserAfterSocialLogin(this, token);
      Observable user = tokens.flatMap(item -> applySocialUserFlow(fetchUser, item));
      return user;
   }

   /**
    * Uses a default AppAuth configuration. Only ActivityNotFoundException reaches errorCallBack;
    * other exceptions propagate to the caller.
    */
   public final void startLogin(Activity activity, String clientId, Function0<Unit> errorCallBack) {
      try {
         AppAuthConfiguration appAuthConfig = (new AppAuthConfiguration.Builder()).build();
         this.authService = new AuthorizationService(activity, appAuthConfig);
         AuthorizationRequest authRequest = this.buildAuthRequest(clientId);
         AuthorizationService service = this.authService;
         activity.startActivityForResult(service != null ? service.getAuthorizationRequestIntent(authRequest) : null, loginRequestCode, null);
      } catch (ActivityNotFoundException e) {
         errorCallBack.invoke();
      }

   }

   /**
    * The IdsService client is cleared only when it is configured; the RestController,
    * ActivityCenter and Content credential managers are cleared unconditionally.
    */
   public final void clearSession() {
      if (IdsService.accessor.isConfigured()) {
         IdsService.accessor.getClient().getCredentialManager().clear();
      }

      RestController.Companion.getInstance().getCredentialManager().clear();
      ActivityCenter.accessor.getClient().getCredentialManager().clear();
      Content.accessor.getClient().getCredentialManager().clear();
   }

   /**
    * Builds the end-session request first, so a missing id token starts a refresh before the
    * intent is created.
    */
   public final void startLogout(Activity activity, Function0<Unit> errorCallBack) {
      try {
         EndSessionRequest logoutRequest = this.buildLogoutRequest();
         // The browser allow list restricts logout to the two custom-tab matchers listed.
         AppAuthConfiguration appAuthConfig = (new AppAuthConfiguration.Builder()).setBrowserMatcher(new BrowserAllowList(VersionedBrowserMatcher.CHROME_CUSTOM_TAB, VersionedBrowserMatcher.SAMSUNG_CUSTOM_TAB)).build();
         activity.startActivityForResult((this.authService = new AuthorizationService(activity, appAuthConfig)).getEndSessionRequestIntent(logoutRequest), logoutRequestCode, null);
      } catch (ActivityNotFoundException e) {
         errorCallBack.invoke();
      }

   }

   public final Observable<User> updateUser(User user) {
      return RestKit.accessor.getCalls().patchUser(user);
   }

   public final Observable<User> updateUserParams(HashMap<String, String> params) {
      return RestKit.accessor.getCalls().patchUserSpecificParamsOnly(params);
   }

   /**
    * All four values are stored as strings, including the privacy flag, under the keys the create
    * call receives.
    */
   public final Observable<User> registerUser(String name, String email, String password, String agreedToPrivacyStatement) {
      HashMap user = new HashMap<>();
      user.put("name", name);
      user.put("username", email);
      user.put("password", password);
      user.put("privacy_statement_accepted", agreedToPrivacyStatement);
      // A client-credentials login has to succeed before the user is created; an error there ends
      // the stream without a create call.
      Observable tokens = (new BaseAuthRepository()).loginWithClientCredentials();
      Function1 createUser = (Function1<OauthData, ObservableSource>) token -> createUserWith(user, token);
      Observable created = tokens.flatMap(item -> applyCreateUser(createUser, item));
      return created;
   }

   public final Completable deleteAccount() {
      return RestKit.accessor.getCalls().deleteUser(new ActiveState(2));
   }

   /**
    * createTokenExchangeRequest turns the authorization code in resp into a token request; the
    * result arrives asynchronously in handleAuthCallback.
    */
   public final void handleAuthResponse(Context context, AuthorizationResponse resp, ClientAuthentication clientAuth, Function1<? super TokenResponse, Unit> callback) {
      (this.authService = new AuthorizationService(context)).performTokenRequest(resp.createTokenExchangeRequest(), clientAuth, (tokenResponse, ex) -> handleAuthCallback(this, callback, tokenResponse, ex));
   }

   public final Observable<User> getCurrentUser() {
      Observable currentUser = RestKit.accessor.getCalls().fetchCurrentUser();
      Function1 persist = (Function1<User, User>) user -> persistUserId(user);
      Observable user = currentUser.map(item -> applyUserMap(persist, item));
      return user;
   }

   /**
    * The private constructor plus the marker-taking constructor allow the holder to be built only
    * as the static companion; both getters read the outer constants.
    */
   public static final class RequestCodes {
      private RequestCodes() {
      }

      public RequestCodes(DefaultConstructorMarker marker) {
         this();
      }

      public final int getLoginRequestCode() {
         return AuthManager.getLoginRequestCode();
      }

      public final int getLogoutRequestCode() {
         return AuthManager.getLogoutRequestCode();
      }
   }
}
