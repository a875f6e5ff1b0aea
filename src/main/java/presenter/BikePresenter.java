package presenter;

import app.action.BikeUpdatedAction;
import app.actions.AppState;
import app.actions.AppStore;
import app.api.BikeRepository;
import app.base2.ScopedPresenter;
import app.state.BikeState;

import bike.listener.BikeListView;

import com.privalio.drarorio.sdk.data.Bike;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Presenter of the bike switch screen. On attach the view gets the selected bike and the bikes the
 * store already holds at once, then the user's bikes as the back end returns them (GET bike).
 * Choosing a bike makes it the selected one.
 */
public final class BikePresenter extends ScopedPresenter<BikeListView> {

    @Override
    protected void onViewAttached() {
        BikeListView view = this.view;
        if (view == null) {
            return;
        }
        BikeState bikeState = ((AppState) AppStore.getStore().getState()).getBikeState();
        Bike selected = bikeState.getSelected();
        if (selected != null) {
            view.onBikeAdded(selected);
        }
        view.onBikesLoaded(new ArrayList<>(bikeState.getList()));
        disposables.add(new BikeRepository().fetchAllBikes2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bikes -> {
                    BikeListView current = this.view;
                    if (current == null) {
                        return;
                    }
                    if (bikes.isEmpty()) {
                        current.onEmptyList();
                    } else {
                        current.onBikesLoaded(new ArrayList<>(bikes));
                    }
                }, error -> {
                }));
    }

    public final void onBikeSelected(Bike bike) {
        AppStore.getStore().dispatch(new BikeUpdatedAction(bike));
    }
}
