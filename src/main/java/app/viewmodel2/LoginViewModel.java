/*
 * Turns the store's login slice and sign-up results into three LiveData values for the screen. The
 * constructor subscribes to LoginState and onCleared unsubscribes, so updates only arrive while
 * the model is alive. Sign-up calls AuthManager directly and, on success, logs in through the
 * store with the same credentials; errors from either path are mapped by toAuthError.
 */
package app.viewmodel2;

import app.action.LoginAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.AuthManager;
import app.auth.AuthError;
import app.base2.BikeViewModel;
import app.state.LoginState;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.drarorio.sdk.data.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.rekotlin.StoreSubscriber;

import retrofit2.HttpException;

/**
 * E-mail login and sign-up. Login goes through the store (LoginAction, handled by
 * UserSessionMiddleware); this model follows the LoginState slice from construction until
 * onCleared. A loaded state asks the screen to restart, a failed one becomes an AuthError.
 */
public final class LoginViewModel extends BikeViewModel implements StoreSubscriber<LoginState> {
   private final MutableLiveData<LoginState> state = new MutableLiveData<>();
   private final MutableLiveData<AuthError> authError = new MutableLiveData<>();
   private final MutableLiveData<Boolean> restartRequired = new MutableLiveData<>();

   public LoginViewModel() {
      // The selector narrows the subscription to the login slice, so newState only ever receives
      // LoginState.
      AppStore.getStore().subscribe(this, appState -> appState.select(AppState::getLoginState));
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      // Without this the store would keep calling newState on a cleared model.
      AppStore.getStore().unsubscribe(this);
   }

   public final LiveData<LoginState> getState() {
      return this.state;
   }

   public final LiveData<AuthError> getAuthError() {
      return this.authError;
   }

   public final LiveData<Boolean> getRestartRequired() {
      return this.restartRequired;
   }

   @Override
   public void newState(LoginState loginState) {
      // postValue can be called from any thread, so newState does not depend on which thread the
      // store calls it from.
      this.state.postValue(loginState);
      // Each delivered state that still carries an error posts authError again, and each loaded
      // state posts another restart request.
      if (loginState.getError() != null) {
         this.authError.postValue(toAuthError(loginState.getError()));
      }

      if (loginState.getLoaded()) {
         this.restartRequired.postValue(Boolean.TRUE);
      }
   }

   public final void login(String email, String password) {
      AppStore.getStore().dispatch(new LoginAction(email, password));
   }

   /**
    * Creates the account (the privacy statement is accepted on the form), then logs in with the
    * new username and password.
    */
   public final void register(User user, String password) {
      String username = user.getUsername();
      // Only a successful registration leads to login; a failure goes straight to authError
      // without touching the store.
      this.getDisposables().add(new AuthManager().registerUser(user.getName(), username, password, "true")
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(created -> login(username, password), error -> this.authError.postValue(toAuthError(error))));
   }

   /**
    * IOException gives NoInternet; HTTP 400 or 401 gives IncorrectUsernamePassword and 406
    * UsernameTaken; any other code, such as 500, and any other throwable give CommunicationFail.
    */
   private static AuthError toAuthError(Throwable error) {
      if (error instanceof IOException) {
         return AuthError.NoInternet;
      }

      if (error instanceof HttpException) {
         int code = ((HttpException) error).code();
         if (code == 400 || code == 401) {
            return AuthError.IncorrectUsernamePassword;
         }

         if (code == 406) {
            return AuthError.UsernameTaken;
         }
      }

      return AuthError.CommunicationFail;
   }
}
