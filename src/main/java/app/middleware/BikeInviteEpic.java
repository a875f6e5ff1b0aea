/*
 * Runs as store middleware: for invite-related actions it starts one background InviteRepository2
 * request, then forwards the original action to next whether or not a request started. Each
 * request runs on the io scheduler and reports back on the Android main thread by dispatching a
 * new action, either a result action or an error action. Every subscription is added to the
 * collection returned by AppStore.getDisposables(). After a successful sendInvite the epic
 * dispatches BikeDetail, which comes back through this epic and reloads the open invites for the
 * same bike.
 */
package app.middleware;

import app.action.AcceptedInvite;
import app.action.BikeDetail;
import app.action.BikeInvite;
import app.action.BikeInviteAction;
import app.action.ConnectionError;
import app.action.DeleteError;
import app.action.InviteBikeState;
import app.action.InviteList;
import app.action.InviteListState;
import app.action.InviteState;
import app.action.LoadError;
import app.action.NetworkError;
import app.action.PendingInvite;
import app.action.SaveError;
import app.action.SelectedBike;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.InviteRepository2;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.InviteModel;
import com.privalio.drarorio.sdk.data.pagination.Envelope;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Function2 that maps each invite-related action to one InviteApi request. Only the first
 * matching instanceof branch runs, so an action that is an instance of two of these types triggers
 * one request.
 */
public final class BikeInviteEpic {
   // Starts the request that matches the action, then passes the action on to the next middleware.
   private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> epic = (dispatch, getState) -> next -> action -> {
      // BikeDetail starts a load of open invites; sendInvite also dispatches this action after a
      // successful request, so the same load runs again then.
      if (action instanceof BikeDetail) {
         Bike bike = ((BikeDetail) action).getBike();
         fetchBikeInvites(bike, dispatch);
      } else if (action instanceof SelectedBike) {
         Bike bike = ((SelectedBike) action).getBike();
         fetchBikeUsers(bike, dispatch);
      } else if (action instanceof InviteBikeState) {
         Bike bike = ((InviteBikeState) action).getBike();
         String inviteId = ((InviteBikeState) action).getInviteId();
         acceptInvite(bike, inviteId, dispatch);
      } else if (action instanceof BikeInviteAction) {
         Bike bike = ((BikeInviteAction) action).getBike();
         String inviteId = ((BikeInviteAction) action).getInviteId();
         sendInvite(bike, inviteId, dispatch);
      } else if (action instanceof BikeInvite) {
         Bike bike = ((BikeInvite) action).getBike();
         String inviteId = ((BikeInvite) action).getInviteId();
         revokeInvite(bike, inviteId, dispatch);
      }

      // Runs for every action, matched or not, so later middleware and the reducer still see it; a
      // request started above only reports its outcome later, as a separate action.
      next.invoke(action);
      return Unit.INSTANCE;
   };

   /**
    * Throws from the Intrinsics checks if any argument is null, before any request is built; an
    * emitted InviteModel becomes AcceptedInvite and an error becomes ConnectionError.
    */
   public static final void acceptInvite(Bike payload, String inviteId, Function1<? super Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      Intrinsics.checkNotNullParameter(inviteId, "inviteId");
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      // subscribeOn moves the network work to the io pool; observeOn makes both callbacks, and so
      // each dispatch, run on the Android main thread.
      Observable observable = (new InviteRepository2()).revokeInvite(payload, inviteId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
            model -> dispatch.invoke(new AcceptedInvite((InviteModel) model)),
            error -> dispatch.invoke(new ConnectionError((Throwable) error)));
      // The subscription goes into the collection from AppStore.getDisposables(), which every epic
      // in this package uses for its requests.
      AppStore.getDisposables().add(disposable);
   }

   /**
    * Requests the bike's open invites and dispatches InviteListState with the envelope's data
    * list, or SaveError on failure.
    */
   public static final void fetchBikeInvites(Bike payload, Function1<? super Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Observable observable = (new InviteRepository2()).fetchOpenInvites(payload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
            envelope -> dispatch.invoke(new InviteListState((List) ((Envelope) envelope).getData())),
            error -> dispatch.invoke(new SaveError((Throwable) error)));
      AppStore.getDisposables().add(disposable);
   }

   /**
    * Requests the bike's accepted invites and dispatches InviteList with the envelope's data list,
    * or NetworkError on failure.
    */
   public static final void fetchBikeUsers(Bike payload, Function1<? super Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Observable observable = (new InviteRepository2()).fetchAcceptedInvites(payload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
            envelope -> dispatch.invoke(new InviteList((List) ((Envelope) envelope).getData())),
            error -> dispatch.invoke(new NetworkError((Throwable) error)));
      AppStore.getDisposables().add(disposable);
   }

   /**
    * Returns the same static instance on every call.
    */
   public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getEpic() {
      return epic;
   }

   /**
    * Calls the repository's acceptInvite; an emitted InviteModel becomes InviteState and an error
    * becomes LoadError.
    */
   public static final void revokeInvite(Bike payload, String inviteId, Function1<? super Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      Intrinsics.checkNotNullParameter(inviteId, "inviteId");
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Observable observable = (new InviteRepository2()).acceptInvite(payload, inviteId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
            model -> dispatch.invoke(new InviteState((InviteModel) model)),
            error -> dispatch.invoke(new LoadError((Throwable) error)));
      AppStore.getDisposables().add(disposable);
   }

   /**
    * Calls the repository's denyInvite; each emitted InviteModel triggers two dispatches, and an
    * error triggers DeleteError.
    */
   public static final void sendInvite(Bike payload, String inviteId, Function1<? super Action, Unit> dispatch) {
      Intrinsics.checkNotNullParameter(payload, "payload");
      Intrinsics.checkNotNullParameter(inviteId, "inviteId");
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Observable observable = (new InviteRepository2()).denyInvite(payload, inviteId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Disposable disposable = observable.subscribe(
            model -> {
               dispatch.invoke(new PendingInvite((InviteModel) model));
               // Dispatched after PendingInvite so the BikeDetail branch of the epic reloads open
               // invites for the same payload bike captured from this method's argument.
               dispatch.invoke(new BikeDetail(payload));
            },
            error -> dispatch.invoke(new DeleteError((Throwable) error)));
      AppStore.getDisposables().add(disposable);
   }
}
