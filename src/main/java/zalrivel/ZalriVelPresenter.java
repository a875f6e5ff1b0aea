/*
 * Follows the selected bike and bike list in the shared AppStore and reports feature data,
 * connectivity changes and a combined count to a BikeListener. The constructor reads a feature
 * flag, runs onViewAttached to show or fetch feature data, and records current connectivity.
 * attachView subscribes to store changes. In newState, a request started by requestBikeDetails
 * moves through two steps: when the friend list has loaded it dispatches BikeDetail, and when
 * pending requests load it adds them to the count and reports the total. detach unsubscribes from
 * the store before the base class detaches.
 */
package zalrivel;

import app.actions.AppState;
import app.actions.AppStore;
import app.action.BikeDetail;
import app.action.SelectedBike;
import app.api.BikeRepository;
import app.base2.ScopedPresenter;
import app.callbacks.BikeListener;
import app.common.utils.SubscriptionChecker;
import app.features.FeatureManager;
import app.features.SettingsFeature;

import kotlin.Unit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;

import org.rekotlin.StoreSubscriber;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public final class ZalriVelPresenter extends ScopedPresenter<BikeListener> implements StoreSubscriber<AppState> {
    /**
     * Both values are read from the store once, when the presenter is built. newState never
     * updates them, so later changes to the stored list or bike are not seen here.
     */
    private List<Bike> bikes = ((AppState) AppStore.getStore().getState()).getBikeState().getList();
    private Bike currentBike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
    /**
     * Chooses which subscription state newState watches: the new one when the settings feature
     * reports subscriptions, the old one otherwise.
     */
    private final boolean hasRemoteFeatures;
    private int loadedCount;
    private boolean awaitingUpdate;
    /**
     * requestPending is set by requestBikeDetails and awaitingUpdate by newState's first step.
     * Together they make the two steps run in order, each once per request.
     */
    private boolean requestPending;
    /**
     * Last connectivity value seen; onCompleted fires only when hasConnectivity returns a
     * different value.
     */
    private boolean bluetoothEnabled;

    private final void showFeatures(ZalriVel features) {
        Bike bike = this.currentBike;
        if (bike != null) {
            BikeListener listener = this.view;
            if (listener != null) {
                // Nothing is reported unless there is a current bike and an attached view.
                listener.onZalriVelChanged(bike, this.bikes.size(), features);
            }
        }

    }

    private final void observeAppState() {
        AppStore.getStore().subscribe(this, appState -> appState
                .select((Function1<AppState, AppState>) it -> it)
                .skipRepeats((oldState, newState) -> Intrinsics.areEqual(oldState, newState)));
    }

    @Override
    public void detach() {
        AppStore.getStore().unsubscribe(this);
        super.detach();
    }

    /**
     * Features already in the store are shown without a request. Otherwise they are fetched by
     * article number, with "9999999" used when there is no bike or no article number. This also
     * runs from the constructor, before attachView; a result that lands while no view is set is
     * dropped by showFeatures.
     */
    @Override
    protected void onViewAttached() {
        ZalriVel features = ((AppState) AppStore.getStore().getState()).getZalriVelState().getZalriVel();
        if (features != null) {
            this.showFeatures(features);
            return;
        }

        Bike bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
        String articleNumber;
        if (bike == null || (articleNumber = bike.getArticleNumber()) == null) {
            articleNumber = "9999999";
        }

        Observable request = new BikeRepository().fetchZalriVel(articleNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 onLoaded = (Function1<ZalriVel, Unit>) loaded -> {
            Intrinsics.checkNotNull(loaded);
            this.showFeatures(loaded);
            return Unit.INSTANCE;
        };
        Disposable disposable = request.subscribe(item -> onLoaded.invoke(item));
        if (disposable != null) {
            new CompositeDisposable().add(disposable);
        }

    }

    /**
     * Without a current bike, nothing is dispatched and the pending flag stays unset.
     */
    public final void requestBikeDetails() {
        Bike bike = this.currentBike;
        if (bike != null) {
            this.requestPending = true;
            AppStore.getStore().dispatch(new SelectedBike(bike));
        }

    }

    @Override
    public void newState(AppState state) {
        // Reacts only when the chosen subscription state has loaded without an error.
        if (this.hasRemoteFeatures && state.getNewBikeSubscriptionState().getLoaded() && state.getNewBikeSubscriptionState().getError() == null || !this.hasRemoteFeatures && state.getBikeSubscriptionState().getLoaded() && state.getBikeSubscriptionState().getError() == null) {
            if (this.bluetoothEnabled != SubscriptionChecker.INSTANCE.hasConnectivity()) {
                this.bluetoothEnabled = SubscriptionChecker.INSTANCE.hasConnectivity();
                BikeListener listener = this.view;
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        }

        if (!state.getFriendListState().getLoading() && state.getFriendListState().getError() == null) {
            if (state.getFriendListState().getLoaded() && this.requestPending) {
                Bike bike = this.currentBike;
                if (bike != null) {
                    this.requestPending = false;
                    this.awaitingUpdate = true;
                    // Example: 3 invites here and 2 pending requests in the later state give
                    // onCountChanged(5).
                    this.loadedCount = state.getFriendListState().getInvites().size();
                    AppStore.getStore().dispatch(new BikeDetail(bike));
                }
            } else if (state.getFriendListState().getLoadedPendingRequest() && this.awaitingUpdate) {
                this.awaitingUpdate = false;
                this.loadedCount += state.getFriendListState().getPendingRequests().size();
                BikeListener listener = this.view;
                if (listener != null) {
                    listener.onCountChanged(this.loadedCount);
                }
            }
        }

    }

    public void attachView(BikeListener view) {
        super.attachView(view);
        // The store subscription is made only here, so a presenter that was never attached never
        // receives newState.
        this.observeAppState();
    }

    public ZalriVelPresenter() {
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        boolean remoteFeatures = false;
        if (featureManager != null) {
            SettingsFeature statusFeature = featureManager.getStatusFeature();
            if (statusFeature != null && statusFeature.getSubscriptions()) {
                remoteFeatures = true;
            }
        }

        this.hasRemoteFeatures = remoteFeatures;
        this.onViewAttached();
        this.bluetoothEnabled = SubscriptionChecker.INSTANCE.hasConnectivity();
    }
}
