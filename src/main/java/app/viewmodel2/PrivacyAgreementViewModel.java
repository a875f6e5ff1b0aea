/*
 * Records that the current user agreed to the privacy statement. agreeToPrivacyStatement takes the
 * User from the store's user slice, sets its agreement flag to true and sends it through
 * AuthManager.updateUser. The request does its work on the io scheduler, and results arrive on the
 * main thread. A successful response posts a ValueHolder wrapping true to agreedState, and an
 * error is only logged.
 */
package app.viewmodel2;

import app.actions.AppState;
import app.actions.AppStore;
import app.api.AuthManager;
import app.base2.BikeViewModel;
import app.common.utils.ValueHolder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.drarorio.sdk.data.User;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public final class PrivacyAgreementViewModel extends BikeViewModel {
   private final MutableLiveData<ValueHolder<Boolean>> agreedState = new MutableLiveData<>();

   /**
    * The returned User is ignored; agreedState only signals that the update completed.
    */
   private static final Unit markPrivacyAgreed(PrivacyAgreementViewModel $this, User it) {
      Intrinsics.checkNotNullParameter($this, "this$0");
      $this.agreedState.postValue(new ValueHolder<>(Boolean.TRUE));
      return Unit.INSTANCE;
   }

   private static final void invokeOnAgreed(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   /**
    * Error path. The throwable goes to Timber.Forest.e, and agreedState is left unchanged.
    */
   private static final Unit logAgreementError(Throwable it) {
      Timber.Forest.e(it);
      return Unit.INSTANCE;
   }

   private static final void invokeOnAgreementError(Function1 $tmp0, Object p0) {
      Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
      $tmp0.invoke(p0);
   }

   public final LiveData<ValueHolder<Boolean>> getAgreedState() {
      return this.agreedState;
   }

   public final void agreeToPrivacyStatement() {
      User user = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
      // With no user in the user slice, no request is sent and agreedState is left unchanged.
      if (user != null) {
         user.setAgreedToPrivacyStatement(Boolean.TRUE);
      } else {
         user = null;
      }

      if (user != null) {
         // subscribeOn moves the network call off the caller's thread, and observeOn brings the
         // callbacks back to the main thread.
         io.reactivex.Observable request = new AuthManager().updateUser(user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         PrivacyAgreementViewModel viewModel = this;
         Function1<User, Unit> onAgreed = updatedUser -> markPrivacyAgreed(viewModel, updatedUser);
         Consumer onSuccess = value -> invokeOnAgreed(onAgreed, value);
         Function1<Throwable, Unit> onError = error -> logAgreementError(error);
         // The returned subscription is not stored, so this view model cannot cancel the request.
         request.subscribe(onSuccess, value -> invokeOnAgreementError(onError, value));
      }

   }
}
