/*
 * Shows the selected bike and up to three of its first rides on a RideCallback view, and keeps
 * that bike refreshed while rides are shown. attach stores the view and subscribes to the store's
 * ride-and-bike slice. newState reports errors, passes the loaded bike and stores a trimmed ride
 * list, then calls onViewAttached to push the list and start a 30-second refresh loop. Each tick
 * dispatches RefreshBikeRequestAction for the bike selected at that moment, and the resulting
 * states come back through newState. detach cancels pending ticks and the subscription.
 */
package app.geofences;

import app.action.RefreshBikeRequestAction;
import app.action.RefreshType;

import app.actions.AppState;
import app.actions.AppStore;

import app.base2.ScopedPresenter;

import app.state.RidesBikeState;

import callback.RideCallback;

import android.os.Handler;
import android.os.Looper;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Ride;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class RideHistoryPresenter
        extends ScopedPresenter<RideCallback>
        implements StoreSubscriber<RidesBikeState>
{
    /**
     * Compared with CollectionsKt.firstOrNull of each new list. When they are equal, the list is not redrawn.
     */
    private Ride lastRide;
    /**
     * The first three rides of the latest non-empty list, or the whole list when it has three or
     * fewer; null until a list is loaded.
     */
    private List<Ride> rides;
    private Handler handler;

    /**
     * Set to the selected bike at construction, and replaced whenever a loaded bike state holds a
     * different one.
     */
    private Bike bike;


    public RideHistoryPresenter() {
        this.handler = new Handler(Looper.getMainLooper());
        this.bike = ((AppState) AppStore.getStore().getState()).getBikeState().getSelected();
    }



    /**
     * Reads the selection from the store at call time rather than from the bike field. With no
     * bike selected, nothing is dispatched.
     */
    private final void refreshBike() {
        Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getSelected();
        if (bike != null) {
            AppStore.getStore().dispatch(new RefreshBikeRequestAction(bike.getId(), RefreshType.BIKE_REFRESH));
        }

    }

    /**
     * Pending callbacks are cleared first, so only one refresh loop stays alive even though
     * onViewAttached calls this for each new ride list.
     */
    private final void scheduleRefresh() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        handler = this.handler;
        if (handler != null) {
            // Refresca la bici cada 30 segundos mientras no se cancelen los callbacks.
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    RideHistoryPresenter.tickRefresh(RideHistoryPresenter.this);
                    Handler handler = RideHistoryPresenter.getHandler(RideHistoryPresenter.this);
                    if (handler != null) {
                        // Reposting this same Runnable repeats the refresh every 30000 ms until
                        // detach removes it.
                        handler.postDelayed(this, 30000L);
                    }

                }
            }, 30000L);
        }

    }

    /**
     * Static bridges that let the anonymous Runnable reach the presenter's private refreshBike and
     * handler.
     */
    public static final void tickRefresh(RideHistoryPresenter presenter) {
        presenter.refreshBike();
    }

    public static final Handler getHandler(RideHistoryPresenter presenter) {
        return presenter.handler;
    }

    private final void subscribeState() {
        AppStore.getStore().subscribe(this,RideHistoryPresenter::selectState);
    }


    /**
     * Narrows the app state to the location-dashboard slice and skips successive states that are
     * equal.
     */
    private static final Subscription selectState(Subscription<AppState> appState){
        return appState.select((Function1<AppState, RidesBikeState>) state -> toRideState(state))
                .skipRepeats((oldState, newState) -> isSameRideState(oldState,newState));
    }

    private static final RidesBikeState toRideState(AppState appState){
        return appState.getLocationDashBoardState();
    }

    private static final boolean isSameRideState(RidesBikeState oldState, RidesBikeState newState){
        return Objects.equals(oldState,newState);
    }


    @Override
    public void detach() {
        // Pending ticks are removed before unsubscribing, so no refresh is dispatched from this
        // presenter after detach.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        AppStore.getStore().unsubscribe(this);
        super.detach();
    }

    @Override
    protected void onViewAttached() {

        // Nothing is sent until a ride list has been stored; an empty list neither reaches the
        // view nor starts the refresh loop.
        if (rides != null) {

                if(rides.isEmpty()){
                    return;
                }

                RideCallback vista = view;
                if(vista != null) {
                    vista.onRidesLoaded(rides);
                }
                scheduleRefresh();

        }
    }

    @Override
    public void newState(RidesBikeState state){
        // Runs when the ride list is not yet loaded or the bike is not loading, so a loaded list
        // that arrives while the bike is still loading is ignored.
        if (!state.getRidesListState().getLoaded() || (!state.getBikeState().getLoading())) {




            // Errors are checked ride list first, then bike; the first one found goes to the view
            // and ends handling of this state.
            Throwable error = state.getRidesListState().getError();

            if(error != null) {
                RideCallback vista = view;

                if (vista != null) {

                    vista.onError(error);




                }
                return;
            }



            Throwable bikeError = state.getBikeState().getError();
            if(bikeError != null){
                RideCallback vista = view;
                if(vista != null) {
                    vista.onError(bikeError);


                }
                return;
            }


            if(state.getBikeState().getLoaded()){
                Bike newBike = state.getBikeState().getSelected();
                if(!Objects.equals(newBike,this.bike)){
                    this.bike = state.getBikeState().getSelected();
                }

                RideCallback vista = view;
                if(vista != null) {
                    // onBikeLoaded is called on every loaded bike state, even when the stored bike
                    // did not change.
                    vista.onBikeLoaded(bike);
                }
            }



            if (state.getRidesListState().getLoaded()) {

                ArrayList<Ride> rideList = state.getRidesListState().getRides();

                // An empty list cancels the view and clears lastRide, so the next non-empty list
                // is always shown.
                if(rideList.isEmpty()){

                    RideCallback vista = view;
                    if(vista != null) {
                        vista.onCancel();
                    }
                    this.lastRide = null;

                    return;
                }

                Ride firstRide = lastRide;

                //Si es el mismo, no hacemos ni repintado ni nada.

                if(firstRide != null){
                    // Example: lastRide is ride R and the new list still starts with R, so it
                    // returns without redrawing; a list starting with a different ride continues.
                    if(firstRide.equals(CollectionsKt.firstOrNull(rideList))) {
                        return;
                    }
                }


                ((AppState) AppStore.getStore().getState()).getUserState().getUser();

                //Inicializamos rides y lastRide

                lastRide = (Ride) CollectionsKt.first(rideList);


                // Example: with 5 rides, subList(0, 3) is copied into a new ArrayList holding
                // rides 0 to 2; with 2 rides, the store's own list is kept.
                if(rideList.size() > 3){

                    //Hay mas de 3 viajes, solo representamos los 3 primeros.
                    ArrayList<Ride> th = new ArrayList((Collection) rideList.subList(0, 3));
                    this.rides = th;
                }else{
                    //Hay 3 viajes o menos y simplemente se muestran esos.
                    List<Ride> th = rideList;
                    this.rides = th;

                }
                // Reuses onViewAttached to push the new rides to the view and restart the refresh
                // timer.
                this.onViewAttached();
            }



        }
    }


    public void attach(RideCallback view) {
        super.attachView(view);
        subscribeState();
    }
}
