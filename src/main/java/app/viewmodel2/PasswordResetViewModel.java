/*
 * Sends a password-recovery request for an email and reports the outcome through two LiveData
 * streams. requestPasswordReset subscribes to the repository's Observable. Each emitted value
 * posts true to successState, and an error posts the throwable to errorState. The subscription is
 * added to AppStore's shared CompositeDisposable, so its lifetime is tied to that container rather
 * than to this view model.
 */
package app.viewmodel2;

import app.actions.AppStore;
import app.api.UserRecoveryRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordResetViewModel extends ViewModel {
   private final MutableLiveData<Throwable> errorState = new MutableLiveData<>();
   private final MutableLiveData<Boolean> successState = new MutableLiveData<>();

   /**
    * The emitted String is ignored; any value counts as success.
    */
   private static final Unit onResetSucceeded(PasswordResetViewModel $this, String it) {
      Intrinsics.checkNotNullParameter($this, "this$0");
      $this.successState.postValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }

   private static final void invokeOnSucceeded(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   private static final Unit onResetFailed(PasswordResetViewModel $this, Throwable it) {
      Intrinsics.checkNotNullParameter($this, "this$0");
      $this.errorState.postValue(it);
      return Unit.INSTANCE;
   }

   private static final void invokeOnFailed(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   public final LiveData<Boolean> getResetSucceeded() {
      return this.successState;
   }

   public final LiveData<Throwable> getResetError() {
      return this.errorState;
   }

   public final void requestPasswordReset(String email) {
      Disposable disposable;
      // A null email sends no request and posts nothing to either stream.
      if (email != null) {
         io.reactivex.Observable request = new UserRecoveryRepository().recoverUser2(email);
         PasswordResetViewModel viewModel = this;
         Function1<String, Unit> onReset = result -> onResetSucceeded(viewModel, result);
         Consumer onSuccess = value -> invokeOnSucceeded(onReset, value);
         Function1<Throwable, Unit> onError = error -> onResetFailed(viewModel, error);
         // No scheduler is set, so the callbacks run on whatever thread the Observable emits on;
         // this is why both handlers use postValue.
         disposable = request.subscribe(onSuccess, value -> invokeOnFailed(onError, value));
      } else {
         disposable = null;
      }

      // Only a subscription that was actually made is tracked.
      if (disposable != null) {
         AppStore.getDisposables().add(disposable);
      }

   }
}
