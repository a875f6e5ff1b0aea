package app.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import authconfig.AuthServiceConfig;

import browser.BrowserFilter;
import browser.BrowserMatchers;

import app.network.RestController;

import com.privalio.drarorio.sdk.data.ActiveState;
import com.privalio.drarorio.sdk.data.TokenData;
import com.privalio.drarorio.sdk.data.User;

import core.VoidValue;

import credentials.CredentialManager;
import credentials.StoredToken;

import disposal.SubscriptionHandle;

import functions.Callback;
import functions.Consumer;

import io.reactivex.b_2;
import io.reactivex.m_2;
import io.reactivex.r_2;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import lang.ConstructorMarker;
import lang.ObjectHolder;

import login.AuthToken;

import model.OAuthToken;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.d_2;
import net.openid.appauth.e_2;
import net.openid.appauth.f_2;
import net.openid.appauth.g_2;
import net.openid.appauth.i_2;
import net.openid.appauth.o_2;

import reactive.ValueConsumer;

import app.auth3.BaseAuthRepository;
import app.auth3.PasswordAuthRepository;
import app.auth3.SocialAuthRepository;

import drarorio.facade.ActivityCenter;
import drarorio.facade.Content;
import drarorio.facade.IdsService;
import drarorio.facade.RestKit;

/**
 * Entry point for sign-in, sign-out, token storage and user account calls. It keeps the last built
 * authorization service in authService.
 */
public final class AuthManager {
   /**
    * Gives callers access to the two request codes through an instance.
    */
   public static final RequestCodes companion = new RequestCodes((ConstructorMarker)null);
   /**
    * Callers match activity results against this code and logoutRequestCode to tell a login result
    * from a logout result.
    */
   private static final int loginRequestCode = 685639;
   private static final int logoutRequestCode = 6573174;
   private f_2 authService;

   private static final User applyUserMap(Consumer function, Object value) {
      return (User)function.invoke(value);
   }

   // Refreshes the tokens, stores them and then runs the callback; on failure the session is cleared.
   private final void waitForSession(final Callback<VoidValue> callback) {
      // Refreshed tokens are saved before the callback runs, so the callback can read the new
      // stored token. Any error clears every credential store through clearSession.
      m_2 tokens = (new BaseAuthRepository()).refreshTokens();
      Consumer onTokens = (Consumer<OAuthToken, VoidValue>) token -> storeRefreshedToken(callback, token);
      ValueConsumer onNext = item -> applyTokenHandler(onTokens, item);
      Consumer onError = (Consumer<Throwable, VoidValue>) error -> handleRefreshError(this, error);
      SubscriptionHandle disposable = tokens.subscribe(onNext, item -> applyErrorHandler(onError, item));
      if (disposable != null) {
         disposable.dispose();
      }
   }

   private static final VoidValue handleRefreshError(AuthManager manager, Throwable error) {
      manager.clearSession();
      Log.e(error.toString(), "error:");
      return VoidValue.INSTANCE;
   }

   private static final void applyErrorHandler(Consumer function, Object value) {
      function.invoke(value);
   }

   private static final VoidValue storeRefreshedToken(Callback callback, OAuthToken token) {
      CredentialManager credentialManager = IdsService.accessor.getClient().getCredentialManager();
      credentialManager.save(token);
      callback.call();
      return VoidValue.INSTANCE;
   }

   private static final void applyTokenHandler(Consumer function, Object value) {
      function.invoke(value);
   }

   private final d_2 buildAuthRequest(String clientId) {
      IdsService tokenService = IdsService.accessor.getInstance();
      // Token endpoint is the service token URL plus "/oauth", and login endpoint is the login API
      // URL plus "/login". Every value is read from the current IdsService instance at call time.
      Uri tokenEndpoint = Uri.parse((new StringBuilder()).append(tokenService != null ? tokenService.getTokenUrl() : null).append("/oauth").toString());
      IdsService loginService = IdsService.accessor.getInstance();
      Uri loginEndpoint = Uri.parse((new StringBuilder()).append(loginService != null ? loginService.getLoginApiUrl() : null).append("/login").toString());
      IdsService redirectService = IdsService.accessor.getInstance();
      Uri redirectUri = Uri.parse(String.valueOf(redirectService != null ? redirectService.getRedirectUri() : null));
      g_2 config = new g_2(loginEndpoint, tokenEndpoint);
      return (new d_2.b_2(config, clientId, "code", redirectUri)).e(null).i("openid profile").f("login").a();
   }

   private final i_2 buildLogoutRequest() {
      // Holder lets the refresh callback below write a re-read id token back into this method's
      // state.
      final ObjectHolder<String> tokenId = new ObjectHolder<>();
      IdsService service = IdsService.accessor.getInstance();
      RestController client;
      CredentialManager credentialManager;
      StoredToken storedToken;
      String idToken;
      if (service != null && (client = service.getClient()) != null
            && (credentialManager = client.getCredentialManager()) != null
            && (storedToken = credentialManager.getStoredToken()) != null) {
         idToken = storedToken.getIdToken();
      } else {
         idToken = null;
      }

      tokenId.value = idToken;
      // With no stored id token, a session refresh is started. When it succeeds, reloadIdToken
      // reads the id token again into tokenId.
      if (idToken == null) {
         this.waitForSession(() -> reloadIdToken(tokenId));
      }

      IdsService oauthService = IdsService.accessor.getInstance();
      Uri oauthEndpoint = Uri.parse((new StringBuilder()).append(oauthService != null ? oauthService.getTokenUrl() : null).append("/oauth").toString());
      IdsService logoutService = IdsService.accessor.getInstance();
      // Logout endpoint uses the token URL, not the login API URL, with "/v1/openid/logout"
      // appended.
      Uri logoutEndpoint = Uri.parse((new StringBuilder()).append(logoutService != null ? logoutService.getTokenUrl() : null).append("/v1/openid/logout").toString());
      IdsService redirectService = IdsService.accessor.getInstance();
      Uri redirectUri = Uri.parse(String.valueOf(redirectService != null ? redirectService.getRedirectUri() : null));
      // Logout endpoint is passed in both the first and fourth positions, with the "/oauth"
      // endpoint second.
      g_2 authConfig = new g_2(logoutEndpoint, oauthEndpoint, null, logoutEndpoint);
      i_2.b_2 builder = (new i_2.b_2(authConfig)).c(tokenId.value).d(redirectUri);
      return builder.a();
   }

   // Reads the id token again once the session has been refreshed.
   private static final VoidValue reloadIdToken(ObjectHolder<String> tokenId) {
      IdsService service = IdsService.accessor.getInstance();
      RestController client;
      CredentialManager credentialManager;
      StoredToken storedToken;
      String idToken;
      if (service != null && (client = service.getClient()) != null
            && (credentialManager = client.getCredentialManager()) != null
            && (storedToken = credentialManager.getStoredToken()) != null) {
         idToken = storedToken.getIdToken();
      } else {
         idToken = null;
      }

      tokenId.value = idToken;
      return VoidValue.INSTANCE;
   }

   private static final String extractToken(TokenData it) {
      return it.getToken();
   }

   private static final String applyTokenString(Consumer function, Object value) {
      return (String)function.invoke(value);
   }

   private static final r_2 fetchUserAfterLogin(AuthManager manager, OAuthToken it) {
      return manager.getCurrentUser();
   }

   private static final r_2 applyUserFlow(Consumer function, Object value) {
      return (r_2)function.invoke(value);
   }

   private static final r_2 fetchUserAfterSocialLogin(AuthManager manager, OAuthToken it) {
      return manager.getCurrentUser();
   }

   private static final r_2 applySocialUserFlow(Consumer function, Object value) {
      return (r_2)function.invoke(value);
   }

   private final void storeTokenResponse(o_2 tokenResponse) {
      // Converts the milliseconds between tokenResponse.d and now to whole seconds, truncated to
      // int. For example, 90,500 ms gives 90. A missing value is stored as 0.
      Number expiration = tokenResponse.d;
      Integer elapsedSeconds;
      if (expiration != null) {
         long expirationTime = expiration.longValue();
         elapsedSeconds = (int)TimeUnit.MILLISECONDS.toSeconds((new Date()).getTime() - expirationTime);
      } else {
         elapsedSeconds = null;
      }

      OAuthToken token = new OAuthToken(tokenResponse.c, tokenResponse.f, tokenResponse.b, elapsedSeconds != null ? elapsedSeconds : 0, tokenResponse.g, tokenResponse.e);
      // Saved to the RestKit client's credential manager, while refreshed tokens go to the
      // IdsService client's.
      RestKit.accessor.getClient().getCredentialManager().save(token);
   }

   public static final int getLoginRequestCode() {
      return loginRequestCode;
   }

   public static final int getLogoutRequestCode() {
      return logoutRequestCode;
   }

   private static final r_2 createUserWith(HashMap user, OAuthToken it) {
      return RestKit.accessor.getApi().createUser(user);
   }

   private static final r_2 applyCreateUser(Consumer function, Object value) {
      return (r_2)function.invoke(value);
   }

   private static final void handleAuthCallback(AuthManager manager, Consumer callback, o_2 tokenResponse, AuthorizationException ex) {
      // Tokens are stored before the callback runs, so the callback sees saved credentials. A null
      // response clears all sessions and logs the exception.
      if (tokenResponse != null) {
         manager.storeTokenResponse(tokenResponse);
         callback.invoke(tokenResponse);
      } else {
         manager.clearSession();
         Log.e("Token send failed:", String.valueOf(ex));
      }

   }

   /**
    * Side effect of every getCurrentUser emission: the user id is recorded in the RestController
    * credential manager.
    */
   private static final User persistUserId(User it) {
      RestController.Companion.getInstance().getCredentialManager().setUserId(it.getId());
      return it;
   }

   public final m_2<String> getWebshopIdToken() {
      m_2 idTokenForWebshop = IdsService.accessor.getCalls().getIdTokenForWebshop();
      // Emits only the token string from each TokenData.
      Consumer toToken = (Consumer<TokenData, String>) data -> extractToken(data);
      m_2 tokens = idTokenForWebshop.map(item -> applyTokenString(toToken, item));
      return tokens;
   }

   public final b_2 checkLoggedIn() {
      return IdsService.accessor.getCalls().isUserStillLoggedIn();
   }

   /**
    * Password login is followed by a user fetch, which also persists the user id. An error from
    * either step ends the stream.
    */
   public final m_2<User> loginWithEmail(final String email, final String password) {
      m_2 tokens = (new PasswordAuthRepository()).loginWithPassword(email, password);
      Consumer fetchUser = (Consumer<OAuthToken, r_2>) token -> fetchUserAfterLogin(this, token);
      m_2 user = tokens.flatMap(item -> applyUserFlow(fetchUser, item));
      return user;
   }

   public final m_2<User> loginWithSocial(final String socialToken, AuthToken type) {
      m_2 tokens = (new SocialAuthRepository()).loginWithSocial(socialToken, type);
      Consumer fetchUser = (Consumer<OAuthToken, r_2>) token -> fetchUserAfterSocialLogin(this, token);
      m_2 user = tokens.flatMap(item -> applySocialUserFlow(fetchUser, item));
      return user;
   }

   public final void startLogin(Activity activity, String clientId, Callback<VoidValue> errorCallBack) {
      try {
         // Login uses the default browser configuration. Logout below restricts the browser to the
         // primary and secondary matchers.
         AuthServiceConfig appAuthConfig = (new AuthServiceConfig.Builder()).build();
         this.authService = new f_2(activity, appAuthConfig);
         d_2 authRequest = this.buildAuthRequest(clientId);
         f_2 service = this.authService;
         activity.startActivityForResult(service != null ? service.c(authRequest) : null, loginRequestCode, null);
      } catch (ActivityNotFoundException e) {
         errorCallBack.call();
      }

   }

   public final void clearSession() {
      // IdsService credentials are cleared only when that service is configured. The other three
      // stores are always cleared.
      if (IdsService.accessor.isConfigured()) {
         IdsService.accessor.getClient().getCredentialManager().clear();
      }

      RestController.Companion.getInstance().getCredentialManager().clear();
      ActivityCenter.accessor.getClient().getCredentialManager().clear();
      Content.accessor.getClient().getCredentialManager().clear();
   }

   public final void startLogout(Activity activity, Callback<VoidValue> errorCallBack) {
      try {
         i_2 logoutRequest = this.buildLogoutRequest();
         AuthServiceConfig appAuthConfig = (new AuthServiceConfig.Builder()).setBrowserMatcher(new BrowserFilter(BrowserMatchers.PRIMARY_BROWSER, BrowserMatchers.SECONDARY_BROWSER)).build();
         // New service replaces the one kept from login.
         activity.startActivityForResult((this.authService = new f_2(activity, appAuthConfig)).e(logoutRequest), logoutRequestCode, null);
      } catch (ActivityNotFoundException e) {
         errorCallBack.call();
      }

   }

   public final m_2<User> updateUser(User user) {
      return RestKit.accessor.getApi().patchUser(user);
   }

   public final m_2<User> updateUserParams(HashMap<String, String> params) {
      return RestKit.accessor.getApi().patchUserSpecificParamsOnly(params);
   }

   public final m_2<User> registerUser(String name, String email, String password, String agreedToPrivacyStatement) {
      // Keys are the field names sent to createUser. The email is used as the username, and
      // privacy acceptance is sent as the given string.
      HashMap user = new HashMap<>();
      user.put("name", name);
      user.put("username", email);
      user.put("password", password);
      user.put("privacy_statement_accepted", agreedToPrivacyStatement);
      // User creation needs a client-credentials token first. The token itself is not passed on,
      // only the map.
      m_2 tokens = (new BaseAuthRepository()).loginWithClientCredentials();
      Consumer createUser = (Consumer<OAuthToken, r_2>) token -> createUserWith(user, token);
      m_2 created = tokens.flatMap(item -> applyCreateUser(createUser, item));
      return created;
   }

   public final b_2 deleteAccount() {
      return RestKit.accessor.getApi().deleteUser(new ActiveState(2));
   }

   /**
    * Result arrives asynchronously through handleAuthCallback.
    */
   public final void handleAuthResponse(Context context, e_2 resp, ClientAuthentication clientAuth, Consumer<? super o_2, VoidValue> callback) {
      (this.authService = new f_2(context)).g(resp.f(), clientAuth, (tokenResponse, ex) -> handleAuthCallback(this, callback, tokenResponse, ex));
   }

   public final m_2<User> getCurrentUser() {
      m_2 currentUser = RestKit.accessor.getApi().fetchCurrentUser();
      Consumer persist = (Consumer<User, User>) user -> persistUserId(user);
      m_2 user = currentUser.map(item -> applyUserMap(persist, item));
      return user;
   }

   public static final class RequestCodes {
      private RequestCodes() {
      }

      public RequestCodes(ConstructorMarker marker) {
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
