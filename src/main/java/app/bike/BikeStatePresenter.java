/*
 * Presenter for the bike detail controls. After attach sets the DetailModel view and subscribes,
 * each dashboard state updates features, the lock toggle and the loading flag, unless the state
 * carries an error, which is forwarded instead.
 */
package app.bike;

import app.actions.AppState;
import app.actions.AppStore;

import app.base2.ScopedPresenter;

import app.model.DetailModel;

import app.common.utils.SubscriptionChecker;

import app.state.BikeScreenState;

import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.CTBikeStateModel;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BikeStatePresenter extends ScopedPresenter<DetailModel> implements StoreSubscriber<BikeScreenState> {

    /**
     * Last bike state model used for the toggle; a new equal model does not reset it.
     */
    private CTBikeStateModel bikeStateModel;

    /**
     * Called from attach once the view is stored.
     */
    private void subscribe() {
        AppStore.getStore().subscribe(this, BikeStatePresenter::selectState);
    }

    // Listens to the dashboard state only, skipping states equal to the previous one
    private static Subscription selectState(Subscription appState) {
        return appState.select((Function1<AppState, BikeScreenState>) it -> it.getMilaTraState())
                .skipRepeats((oldState, newState) -> Intrinsics.areEqual(oldState, newState));
    }

    /**
     * Nothing is pushed on attach; all view updates come from newState.
     */
    @Override
    protected void onViewAttached() {
    }

    @Override
    public void detach() {
        // Unsubscribes before the base class detaches the view.
        AppStore.getStore().unsubscribe(this);
        super.detach();
    }

    @Override
    public void newState(BikeScreenState state) {
        if (state.getZalriVelState().getError() != null) {
            Throwable e = state.getZalriVelState().getError();
            if (view != null) {
                view.onError(e);
            }
        } else {
            if (state.getZalriVelState().getLoaded()) {
                ZalriVel features = state.getZalriVelState().getZalriVel();
                if (features != null) {
                    if (view != null) {
                        view.updateFeatures(features);
                    }
                }
            }

            if (state.getBikeState().getLoaded()) {
                CTBikeStateModel model = state.getBikeState().getStateModel();
                if (model != null) {
                    // Only a changed model re-sets the toggle; it is enabled only when the digital
                    // lock is explicitly true.
                    if (!Intrinsics.areEqual(bikeStateModel, model)) {
                        bikeStateModel = model;
                        if (view != null) {
                            view.setToggleEnabled(Intrinsics.areEqual(model.isDigitalLockLocked(), true));
                        }
                    }
                }
            }

            // Without connectivity, the loading state is on only when non-connected is false,
            // power toggle is false and digital lock is true; with connectivity it is always off.
            if (state.getZalriVelState().getLoaded()) {
                ZalriVel features = state.getZalriVelState().getZalriVel();
                if (features != null) {
                    if (view != null) {
                        boolean isLocked = false;
                        if (!SubscriptionChecker.INSTANCE.hasConnectivity()) {
                            isLocked = Intrinsics.areEqual(features.getNonConnected(), false) && Intrinsics.areEqual(features.getPowerToggle(), false) && Intrinsics.areEqual(features.getDigitalLock(), true);
                        }
                        view.setLoadingState(isLocked);
                    }
                }
            }
        }
    }

    /**
     * Stores the view before subscribing so the first state can reach it.
     */
    public void attach(DetailModel view) {
        super.attachView(view);
        subscribe();
    }

}
