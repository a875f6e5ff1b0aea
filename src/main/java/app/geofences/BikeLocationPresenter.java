/*
 * Presents the selected bike's last known location to a LocationCallback2 view. Construction
 * dispatches StartTrackingAction. attach stores the view, subscribes to the bike part of the app
 * store and, if a bike is selected, dispatches DeletedBike for it. Each new bike state either
 * forwards its error, or, once loaded, forwards the selected bike's last location when its id
 * differs from the one held. detach clears the held location, any pending handler messages and the
 * store subscription.
 */
package app.geofences;

import app.action.DeletedBike;
import app.action.StartTrackingAction;

import app.actions.AppState;
import app.actions.AppStore;

import app.base2.ScopedPresenter;

import app.state.BikeState;

import callback.LocationCallback2;

import android.os.Handler;
import android.os.Looper;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Location;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

/**
 * Presenter que obtiene la última UBICACIÓN del vehículo.
 *
 * Comunica la ubicación al LocationCallback2.
 */

public final class BikeLocationPresenter
    extends ScopedPresenter<LocationCallback2>
    implements StoreSubscriber<BikeState>
{
    /**
     * Last location passed to the view, and the value newState compares against by id; detach
     * resets it to null, so the next loaded state with a location is reported again.
     */
    private Location location;
    private Handler handler;


    public BikeLocationPresenter()
    {
        this.handler = new Handler(Looper.getMainLooper());
        AppStore.getStore().dispatch(new StartTrackingAction());
    }



    private final void subscribeState() {
        AppStore.getStore().subscribe(this,BikeLocationPresenter::selectBikeState);
    }

    /**
     * Narrows the app state to its BikeState and drops successive equal states, so newState runs
     * only when the bike slice changes.
     */
    private static final Subscription<BikeState> selectBikeState(Subscription<AppState> appState){
        return appState.select((Function1<AppState, BikeState>) state -> toBikeState(state))
                .skipRepeats((oldState, newState) -> isSameBikeState(oldState,newState));

    }

    private static final BikeState toBikeState(AppState appState){
        return appState.getBikeState();
    }

    private static final boolean isSameBikeState(BikeState oldState, BikeState newState){
        return Objects.equals(oldState,newState);
    }


    @Override
    public void detach() {
        super.detach();

        location = null;

        Handler handler = this.handler;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        AppStore.getStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached()
    {


    }



    public final Location getLocation() {
        return this.location;
    }

    @Override
    public void newState(BikeState state){
        // An error takes precedence: it is sent to the view, and no location is read from that
        // state.
        Throwable error = state.getError();
        if(error != null) {
            LocationCallback2 vista = view;
            if(vista != null) {
                vista.onError(error);
            }
            return;
        }


        if(state.getLoaded()){
            String newId = null;

            if(state.getSelected() != null){
                if(state.getSelected().getLastLocation() != null){
                    newId =  state.getSelected().getLastLocation().getId();
                }
            }


            // Example: the held location has id A and the new last location has id B, so it
            // differs; location is replaced and the view notified, while the same id A changes
            // nothing. If the selected bike has no last location, newId is null and location
            // becomes null without any notification.
            if (!Objects.equals(newId, location != null ? location.getId() : null)) {
                location = state.getSelected() != null ? state.getSelected().getLastLocation() : null;

                if(location != null){
                    LocationCallback2 vista = view;
                    if(vista != null) {
                        vista.onLocationUpdate(location);
                    }
                }
            }

        }

    }

    public void attach(LocationCallback2 view) {
        super.attachView(view);
        // Subscribing after attachView lets states delivered from now on reach the stored view.
        subscribeState();
        Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getSelected();
        if(bike != null){
            //Si tenemos una bici seleccionada, se solicita la ubi.
            AppStore.getStore().dispatch(new DeletedBike(bike));
        }
    }
}
