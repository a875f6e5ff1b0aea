/*
 * Turns the store's login slice into two LiveData streams for the UI. The constructor subscribes
 * with a selector that narrows each AppState to its LoginState, so newState sees only that slice.
 * onCleared unsubscribes, so the store drops this subscriber.
 */
package app.viewmodel2;

import app.actions.AppState;
import app.actions.AppStore;
import app.state.LoginState;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

public final class AppStateViewModel extends ViewModel implements StoreSubscriber<LoginState> {
   private final MutableLiveData<Throwable> errors;
   private final MutableLiveData<Boolean> loadingFinished;

   private static final Subscription<LoginState> selectLoginState(Subscription<AppState> appState) {
      Intrinsics.checkNotNullParameter(appState, "appState");
      return appState.select(it -> loginStateOf(it));
   }

   private static final LoginState loginStateOf(AppState it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getLoginState();
   }

   public AppStateViewModel() {
      this.errors = new MutableLiveData<>();
      this.loadingFinished = new MutableLiveData<>();
      // Runs after both LiveData fields exist, because a ReKotlin subscription delivers the
      // current state to newState right away.
      this.observeAppState();
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      this.stopObservingAppState();
   }

   public final LiveData<Throwable> getErrors() {
      return this.errors;
   }

   public final LiveData<Boolean> getLoadingFinished() {
      return this.loadingFinished;
   }

   @Override
   public void newState(LoginState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      // postValue allows calls off the main thread; a state without an error posts nothing, so the
      // last error stays in place.
      if (state.getError() != null) {
         this.errors.postValue(state.getError());
      }

      // Only true is ever posted, so loadingFinished never goes back to false here.
      if (state.getLoaded()) {
         this.loadingFinished.postValue(Boolean.TRUE);
      }

   }

   public final void observeAppState() {
      AppStore.getStore().subscribe(this, appState -> selectLoginState(appState));
   }

   public final void stopObservingAppState() {
      AppStore.getStore().unsubscribe(this);
   }
}
