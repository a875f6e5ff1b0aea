/*
 * Drives the troubleshooting overview screen. refresh first shows an initial status: Device
 * Checking, System and Bike Queued. Unless the digital lock is locked and force is false, it then
 * opens fresh Rx subscriptions to the manager's items, status and state streams and starts the
 * Device category. Each stream is subscribed on the io scheduler and delivered on the Android main
 * thread, where results go to the attached TroubleshootingListener. After bindView the presenter
 * also follows the store's DealerListState, remembering the page number and the selected dealer,
 * which the state handler uses to pick between contacting and finding a dealer. detach clears
 * every subscription and leaves the store.
 */
package troubleshooting.ui;

import io.reactivex.schedulers.Schedulers;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import app.action.BikeVersionAction;
import app.actions.AppStore;
import app.base2.ScopedPresenter;
import app.features.MilaTraFeature;
import app.features.FeatureManager;
import app.listener.TroubleshootingListener;
import app.state.DealerListState;
import app.troubleshooting3.TroubleshootingManager;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.CTBikeStateModel;
import com.privalio.drarorio.sdk.data.Dealer;
import org.rekotlin.StoreSubscriber;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import troubleshooting.model.TroubleshootingAction;
import troubleshooting.model.TroubleshootingCategory;
import troubleshooting.model.TroubleshootingStatus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class TroubleshootingOverviewPresenter extends ScopedPresenter<TroubleshootingListener> implements StoreSubscriber<DealerListState> {

    private final TroubleshootingManager troubleshootingService;
    private final CTBikeStateModel bikeState;
    private final ZalriVel features;
    private final Bike bike;
    /**
     * Holds the three manager-stream subscriptions. It is null until the first initialize and is
     * replaced with a new composite on each initialize.
     */
    private CompositeDisposable subscriptions;
    /**
     * Last dealer page number seen in DealerListState. requestRefresh dispatches it plus one, so
     * from the initial 0 the first dispatch carries 1.
     */
    private int stateVersion;
    /**
     * Selected dealer from the latest loaded DealerListState. Null means no dealer, which steers
     * the state handler towards FindDealer.
     */
    private Dealer dealer;

    // Takes the bike state, features and bike from the current app state
    public TroubleshootingOverviewPresenter(TroubleshootingManager troubleshootingService) {
        // These references are read from the store only once, here; the presenter never re-reads
        // them.
        this(troubleshootingService,
                AppStore.getStore().getState().getBikeStateState().getStateModel(),
                AppStore.getStore().getState().getZalriVelState().getZalriVel(),
                AppStore.getStore().getState().getBikeState().getSelected());
    }

    public TroubleshootingOverviewPresenter(TroubleshootingManager troubleshootingService, CTBikeStateModel bikeState, ZalriVel features, Bike bike) {
        Intrinsics.checkNotNullParameter(troubleshootingService, "troubleshootingService");
        this.troubleshootingService = troubleshootingService;
        this.bikeState = bikeState;
        this.features = features;
        this.bike = bike;

        // Dispatches BikeVersionAction(1) right away, because stateVersion is still 0 during
        // construction and no view is bound yet.
        requestRefresh();
    }

    private void subscribeToBikeState() {
        Disposable subscription = troubleshootingService.getStateSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // On each emission: a true GPS or digital lock flag yields Errors. Otherwise,
                    // when the MilaTra feature allows dealer linking, the result is ContactDealer
                    // if a dealer is known and FindDealer if not. In every other case it is Faq. A
                    // missing FeatureManager or feature counts as not allowed.
                    FeatureManager featureManager = FeatureManager.Companion.getInstance();
                    boolean linkDealerAllowed = false;
                    if (featureManager != null) {
                        MilaTraFeature milaTraCardFeature = featureManager.getMilaTraFeature();
                        if (milaTraCardFeature != null) {
                            linkDealerAllowed = milaTraCardFeature.getLinkDealer();
                        }
                    }
                    Boolean gpsLockStatus = pair.getFirst();
                    Boolean digitalLockStatus = pair.getSecond();
                    // Both Booleans must be non-null, because the || unboxes them.
                    if (gpsLockStatus || digitalLockStatus) {
                        if (view != null) {
                            view.onTroubleshootingSelected(TroubleshootingAction.Errors);
                        }
                    } else if (linkDealerAllowed && hasDealer()) {
                        if (view != null) {
                            view.onTroubleshootingSelected(TroubleshootingAction.ContactDealer);
                        }
                    } else if (linkDealerAllowed && !hasDealer()) {
                        if (view != null) {
                            view.onTroubleshootingSelected(TroubleshootingAction.FindDealer);
                        }
                    } else {
                        if (view != null) {
                            view.onTroubleshootingSelected(TroubleshootingAction.Faq);
                        }
                    }
                });
        // The subscription is tracked only when a composite exists; initialize creates one before
        // calling this.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    private void subscribeToSummary() {
        Disposable subscription = troubleshootingService.getItemsSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(summary -> {
                    if (view != null) {
                        view.onTroubleshootingLoaded(summary);
                    }
                });
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    private void subscribeToStatus() {
        Disposable subscription = troubleshootingService.getStatusSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // If any category reports NotStarted, all subscriptions and the manager's own
                    // disposables are cleared and the view is asked to retry. The status map is
                    // still passed to the view afterwards, since the callback keeps running.
                    if (status.containsValue(TroubleshootingStatus.NotStarted)) {
                        clearSubscriptions();
                        if (view != null) {
                            view.onTroubleshootingRetry();
                        }
                    }

                    if (view != null) {
                        view.onStatisticsLoaded(status);
                    }
                });

        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }

    private void clearSubscriptions() {
        if (subscriptions != null) {
            // clear disposes the held subscriptions but leaves the composite reusable, unlike the
            // dispose call in initialize.
            subscriptions.clear();
        }
        // Also clears the manager's own composite, so the subscriptions it tracks are disposed
        // too.
        CompositeDisposable serviceDisposable = troubleshootingService.getDisposable();
        if (serviceDisposable != null) {
            serviceDisposable.clear();
        }
    }

    private void requestRefresh() {
        // Dispatches one more than the last seen page number; with stateVersion 3 this is
        // BikeVersionAction(4).
        AppStore.getStore().dispatch(new BikeVersionAction(stateVersion + 1));
    }

    private boolean hasDealer() {
        return dealer != null;
    }

    @Override
    public void detach() {
        // The view is detached first, then every subscription is disposed and this subscriber is
        // removed from the store, so store updates stop arriving once the view is gone.
        super.detach();
        clearSubscriptions();
        AppStore.getStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {

    }

    public final void showBikeName() {
        // The name is shown only when getNonConnected is exactly Boolean.FALSE; a null flag, like
        // TRUE, skips the call. The bike name is passed to onTroubleshootingError.
        if (features != null && Intrinsics.areEqual(features.getNonConnected(), Boolean.FALSE)) {
            if (bike != null) {
                String bikeName = bike.getName();
                if (bikeName != null && view != null) {
                    view.onTroubleshootingError(bikeName);
                }
            }
        }
    }

    @Override
    public void newState(DealerListState state) {
        // While loading, nothing is recorded. Once loaded, the page number is saved, another page
        // is requested while not all dealers are loaded, and the selected dealer, possibly null,
        // is taken. A state that is neither loading nor loaded is ignored.
        if (state.getLoading()) {
            return;
        }
        if (state.getLoaded()) {
            stateVersion = state.getPageNo();
            // Example: a loaded state with page 2 and more dealers pending sets stateVersion to 2
            // and dispatches BikeVersionAction(3).
            if (!state.getAllDealersLoaded()) {
                requestRefresh();
            }
            dealer = state.getSelectedDealer();
        }
    }

    private void observeAppState() {
        AppStore.getStore().subscribe(this, appState -> {
            Intrinsics.checkNotNullParameter(appState, "appState");
            // Subscribes only to the DealerListState slice, and skipRepeats drops any state equal
            // to the previous one, so newState runs only on a real change.
            return appState.select(it -> it.getDealerListState()).skipRepeats((oldState, newState) -> {
                Intrinsics.checkNotNullParameter(oldState, "oldState");
                Intrinsics.checkNotNullParameter(newState, "newState");
                return Intrinsics.areEqual(oldState, newState);
            });
        });
    }

    public void bindView(TroubleshootingListener view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        // Dealer state is observed only after bindView; until then hasDealer stays false.
        observeAppState();
    }

    /**
     * Shows the initial check states and starts troubleshooting, unless the digital lock
     * is locked and [force] is false.
     */
    public final void refresh(boolean force) {
        // The Device check starts as Checking while System and Bike wait as Queued. The view gets
        // this map before the lock check, so it appears even when the run is refused.
        HashMap<TroubleshootingCategory, TroubleshootingStatus> initialStatus = MapsKt.hashMapOf(
                TuplesKt.to(TroubleshootingCategory.Device, TroubleshootingStatus.Checking),
                TuplesKt.to(TroubleshootingCategory.System, TroubleshootingStatus.Queued),
                TuplesKt.to(TroubleshootingCategory.Bike, TroubleshootingStatus.Queued));

        if (view != null) {
            view.onStatisticsLoaded(initialStatus);
        }
        // With force false and the digital lock reported locked, the view is closed and no
        // subscriptions or checks start. A null bikeState or a null lock flag lets the run
        // proceed.
        if (!force && bikeState != null && Intrinsics.areEqual(bikeState.isDigitalLockLocked(), true)) {
            if (view != null) {
                view.onTroubleshootingClosed();
            }
            return;
        }

        // Subscriptions are opened before start, so the handlers are in place when the Device run
        // begins emitting.
        initialize();
        troubleshootingService.start(TroubleshootingCategory.Device);

        if (view != null) {
            view.onTroubleshootingEmpty();
        }
    }

    /**
     * Creates a new composite on every call; any previous composite is disposed before it is
     * replaced.
     */
    private void initialize() {
        if (subscriptions != null) {
            subscriptions.dispose();
        }
        subscriptions = new CompositeDisposable();
        subscribeToSummary();
        subscribeToStatus();
        subscribeToBikeState();
    }

    public final void clearTroubleshooting() {
        // Stops the manager only; the presenter's subscriptions stay until detach or a NotStarted
        // status clears them.
        troubleshootingService.stop();
    }
}
