/*
 * Shows a bike's lock status and changes it. The bike is read from the store once, at
 * construction. onViewAttached shows that bike with the lock flag from the bike state model and,
 * when the BLE client is ready, authenticates with the bike's Bluetooth password. sendLockCommand
 * sends the lock change over BLE when connected and, when a bike is known, to the backend
 * repository. It then refreshes store data and the view from the server's reply.
 */
package app.bike;

import app.actions.AppStore;
import app.action.ZenvoTecRequestAction;
import app.api.BikeStateRepository;
import app.base2.ScopedPresenter;
import app.bike.ble.BikeAuthenticator;

import ble.BleConnectionManager;

import app.views.BikeLockView;

import state.ConnectionState;

import client.BleClientHolder;

import io.reactivex.disposables.Disposable;

import kotlin.collections.MapsKt;

import java.util.HashMap;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTBikeStateModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BikeLockPresenter extends ScopedPresenter<BikeLockView> {

    private Bike bike;

    public BikeLockPresenter() {
        bike = AppStore.getStore().getState().getBikeState().getBike();
    }

    @Override
    protected void onViewAttached() {
        if (bike != null) {
            BikeLockView view1 = this.view;
            if (view1 != null) {
                view1.onBikeLoaded(bike);
            }
            
            CTBikeStateModel bikeState = AppStore.getStore().getState()
                    .getBikeStateState().getStateModel();
            
            boolean isLocked = false;
            if (bikeState != null) {
                Boolean lockValue = bikeState.isDigitalLockLocked();
                // A missing state model or a null lock flag is shown as unlocked.
                isLocked = lockValue != null ? lockValue : false;
            }
            
            BikeLockView view2 = this.view;
            if (view2 != null) {
                view2.setEcuLocked(isLocked);
            }
        }

        // Authentication needs a ready BLE client
        if (!BleClientHolder.INSTANCE.getClient().isReady()) {
            return;
        }

        if (bike != null) {
            String password = bike.getBluetoothPassword();
            // A bike without a Bluetooth password is not authenticated.
            if (password != null) {
                BikeAuthenticator.INSTANCE.authenticate(password);
            }
        }
    }

    public final void checkBluetoothStatus() {
        BleClientHolder.INSTANCE.getClient().isReady();
    }

    public final void sendLockCommand(boolean locking) {
        BleConnectionManager manager = BleConnectionManager.INSTANCE;
        // The BLE command is sent only while connected; the backend request below goes out
        // whatever the connection state.
        if (manager.getConnectionState() == ConnectionState.Connected) {
            manager.setEcuLock(locking);
        }

        if (bike != null) {
            Bike b = bike;
            
            // Runs the request on Schedulers.io() and handles the result on AndroidSchedulers.mainThread().
            io.reactivex.Observable<HashMap<String, Boolean>> observable = new BikeStateRepository()
                    .setEcuLocked(b.getId(), locking)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
                    
            Disposable disposable = observable.subscribe(map -> {
                // On success the bike data is requested again so the store reflects the change.
                // The view then shows the lock flag from the reply, not the requested value, and
                // getValue throws if the reply lacks the ecu_locked key.
                AppStore.getStore().dispatch(new ZenvoTecRequestAction(b.getId()));
                
                BikeLockView view = this.view;
                if (view != null) {
                    view.setEcuLocked((Boolean) MapsKt.getValue(map, "ecu_locked"));
                }
            }, error -> {
                BikeLockView view = this.view;
                if (view != null) {
                    view.onError(error);
                }
            });
            
            if (disposable != null) {
                // The subscription is stored in the shared AppStore disposables and is not
                // disposed on detach here, which is why both callbacks check for a view before
                // using it.
                AppStore.getDisposables().add(disposable);
            }
        }
    }
}
