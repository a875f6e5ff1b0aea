/*
 * A ViewModel that owns one subscription container for its whole lifetime and forwards bike
 * updates to the app-wide store.
 */
package app.base2;

import app.action.BikeDeletedAction;
import app.actions.AppStore;

import androidx.lifecycle.ViewModel;

import com.privalio.drarorio.sdk.data.Bike;

import io.reactivex.disposables.CompositeDisposable;

public class BikeViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        // This uses dispose rather than clear because the container ends with the ViewModel;
        // anything added to it later is disposed at once.
        this.disposables.dispose();
    }

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public final void publishBikeUpdate(Bike patchedBike) {
        // Wraps the given bike in a BikeDeletedAction and dispatches it to the global store.
        AppStore.getStore().dispatch(new BikeDeletedAction(patchedBike));
    }
}
