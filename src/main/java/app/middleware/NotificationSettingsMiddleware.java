/*
 * Connects notification settings actions to a repository and feeds the results back into the
 * store. ValueState loads settings for an id and dispatches SettingsChange or ErrorDetail;
 * SettingsState saves settings and dispatches SettingsUpdate or RequestError. SettingsUpdate is
 * itself handled here by dispatching SettingsChange, so a successful save reaches the store as
 * SettingsUpdate followed by SettingsChange with the saved values. Network work runs on the io
 * scheduler with callbacks on the main thread, and each action is forwarded to next after its side
 * effect starts.
 */
package app.middleware;

import app.action.SettingsState;
import app.action.RequestError;
import app.action.SettingsUpdate;
import app.action.ValueState;
import app.action.SettingsChange;
import app.action.ErrorDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions.AppStore;

import org.rekotlin.Action;

import app.api.NotificationSettingsRepository;

import com.privalio.drarorio.sdk.data.NotificationSettings;

import app.actions.AppState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

public final class NotificationSettingsMiddleware {
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = (dispatch, getState) -> createMiddleware(dispatch, getState);

   private static final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> createMiddleware(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Intrinsics.checkNotNullParameter(getState, "<unused var>");
      return next -> wrapNext(dispatch, next);
   }

   private static final Function1<Action, Unit> wrapNext(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(next, "next");
      return action -> handleAction(dispatch, next, action);
   }

   private static final Unit handleAction(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next, Action action) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      Intrinsics.checkNotNullParameter(next, "$next");
      Intrinsics.checkNotNullParameter(action, "action");
      // At most one branch runs per action because of else-if; unmatched actions are only
      // forwarded.
      if (action instanceof ValueState) {
         loadSettings(((ValueState)action).getValue(), dispatch);
      } else if (action instanceof SettingsState) {
         saveSettings(((SettingsState)action).getSettings(), dispatch);
      } else if (action instanceof SettingsUpdate) {
         // Dispatched before the SettingsUpdate itself is handed to next, so SettingsChange is
         // issued first.
         dispatch.invoke(new SettingsChange(((SettingsUpdate)action).getSettings()));
      }

      next.invoke(action);
      return Unit.INSTANCE;
   }

   private static final void saveSettings(NotificationSettings settings, Function1<? super Action, Unit> dispatch) {
      // The settings given here are sent to the repository; the value the Observable emits, not
      // this input, is what onSettingsSaved dispatches.
      Observable<NotificationSettings> observable = (new NotificationSettingsRepository()).updateNotificationSettings(settings).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Function1<NotificationSettings, Unit> onSuccess = saved -> onSettingsSaved(dispatch, saved);
      Consumer<NotificationSettings> onNext = saved -> onSuccess.invoke(saved);
      Function1<Throwable, Unit> onError = e -> onSaveError(dispatch, e);
      Disposable disposable = observable.subscribe(onNext, e -> onError.invoke(e));
      AppStore.getDisposables().add(disposable);
   }

   private static final Unit onSettingsSaved(Function1<? super Action, Unit> dispatch, NotificationSettings settings) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      // This goes through the whole middleware chain again and lands in handleAction's
      // SettingsUpdate branch, which turns it into SettingsChange.
      dispatch.invoke(new SettingsUpdate(settings));
      return Unit.INSTANCE;
   }

   private static final Unit onSaveError(Function1<? super Action, Unit> dispatch, Throwable e) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      // Save failures become RequestError while load failures become ErrorDetail, so reducers can
      // tell the two apart.
      dispatch.invoke(new RequestError(e));
      return Unit.INSTANCE;
   }

   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
      return middleware;
   }

   private static final void loadSettings(int id, Function1<? super Action, Unit> dispatch) {
      // The int carried by ValueState is passed as the id for the fetch.
      Observable<NotificationSettings> observable = (new NotificationSettingsRepository()).fetchNotificationSettings(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Function1<NotificationSettings, Unit> onSuccess = settings -> onSettingsLoaded(dispatch, settings);
      Consumer<NotificationSettings> onNext = settings -> onSuccess.invoke(settings);
      Function1<Throwable, Unit> onError = e -> onLoadError(dispatch, e);
      Disposable disposable = observable.subscribe(onNext, e -> onError.invoke(e));
      AppStore.getDisposables().add(disposable);
   }

   private static final Unit onSettingsLoaded(Function1<? super Action, Unit> dispatch, NotificationSettings settings) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      // Loaded settings skip SettingsUpdate and go straight to SettingsChange.
      dispatch.invoke(new SettingsChange(settings));
      return Unit.INSTANCE;
   }

   private static final Unit onLoadError(Function1<? super Action, Unit> dispatch, Throwable e) {
      Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
      dispatch.invoke(new ErrorDetail(e));
      return Unit.INSTANCE;
   }
}
