/*
 * Presenter for the bike dashboard: it shows the held bike, dealer, features, insurance provider,
 * lock notice and bike state on a DashboardEvents view, and drives Bluetooth connection and
 * battery updates. attach stores the view and then subscribes to the store's dashboard slice, and
 * from then on newState does the work. While features load it refreshes the held bike from the
 * store. On error it forwards the throwable, and once loaded it pushes dealer, features and bike
 * state. Bluetooth calls all go through the BleConnectionManager singleton, and detach
 * unsubscribes before the base class drops the view.
 */
package app.bike;

import app.actions.AppState;
import app.actions.AppStore;

import app.action.ResetFiltersAction;

import app.base2.ScopedPresenter;

import app.bike.screen.DashboardEvents;

import app.features.FeatureManager;

import app.state.BikeScreenState;
import app.state.DealerListState;

import app.subscription.SubscriptionType;

import ble.BleConnectionManager;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.CTBikeStateModel;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public final class BikeDetailsPresenter extends ScopedPresenter<DashboardEvents> implements StoreSubscriber<BikeScreenState> {

    /**
     * Bike taken from the store at construction and replaced in newState when the store's bike
     * changes; connectToBike and onViewAttached use it.
     */
    private Bike bike;
    /**
     * Snapshot of the store's bike, taken on each state where features are loading.
     */
    private Bike latestBike;
    /**
     * Last features pushed to the view; newState compares against it so feature-driven UI reruns
     * only on change, and startBluetoothSubscription reads its Bluetooth flag.
     */
    private ZalriVel features;
    /**
     * Last non-null bike state model received while features were loaded.
     */
    private CTBikeStateModel stateModel;

    /**
     * Reads the store's bike now, so getBike and onViewAttached have a value before any state
     * arrives; stays null if the store has none.
     */
    public BikeDetailsPresenter() {
        loadBike();
    }

    // Shows the insurance provider unless the user registered after the configured limit
    // or insurance is disabled, not possible or handled by subscriptions
    private void updateInsurance() {
        // The configured limit string must be two-digit day, two-digit month, four-digit year,
        // separated by dashes, to parse with this pattern.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd-MM-yyyy");
        // Null when there is no user or no creation date, which disables the registration-date
        // check below.
        LocalDate registerDate = AppStore.getStore().getState().getUserState().getUser() == null || AppStore.getStore().getState().getUserState().getUser().getCreationDate() == null
                ? null
                : new DateTime(AppStore.getStore().getState().getUserState().getUser().getCreationDate()).toLocalDate();

        LocalDate dateLimit = FeatureManager.Companion.getInstance() == null || FeatureManager.Companion.getInstance().getMilaTraFeature() == null || FeatureManager.Companion.getInstance().getMilaTraFeature().getRenewableInsuranceDateLimit() == null
                ? null
                : LocalDate.parse(FeatureManager.Companion.getInstance().getMilaTraFeature().getRenewableInsuranceDateLimit(), formatter);

        // The view is left untouched on any of these. Example: a user created the day after the
        // limit gives compareTo 1 and returns; one created on the limit day gives 0 and continues.
        if (
                (dateLimit != null && registerDate != null && registerDate.compareTo(dateLimit) > 0) ||
                        (FeatureManager.Companion.getInstance() != null && FeatureManager.Companion.getInstance().getMilaTraFeature() != null && !FeatureManager.Companion.getInstance().getMilaTraFeature().getInsurance()) ||
                        (AppStore.getStore().getState().getZalriVelState().getZalriVel() != null && Intrinsics.areEqual(AppStore.getStore().getState().getZalriVelState().getZalriVel().getUninsurable(), true)) ||
                        (FeatureManager.Companion.getInstance() != null && FeatureManager.Companion.getInstance().getStatusFeature() != null && FeatureManager.Companion.getInstance().getStatusFeature().getSubscriptions())) {
            return;
        }

        // Only the first subscription of INSURANCE type is used; later ones are ignored.
        CTSubscriptionModel insurance = null;
        for (CTSubscriptionModel model : AppStore.getStore().getState().getBikeSubscriptionState().getSubscriptions()) {
            if (model.getType() == SubscriptionType.INSURANCE) {
                insurance = model;
                break;
            }
        }

        // Only an explicit false counts as inactive, so a null active flag still shows the
        // provider; otherwise null is passed so the view clears it.
        if (insurance != null && !Intrinsics.areEqual(insurance.getActive(), false)
                && insurance.getInsurance() != null && insurance.getInsurance().getProvider() != null) {
            if (view != null) {
                view.showInsuranceProvider(insurance.getInsurance().getProvider());
            }
        } else {
            if (view != null) {
                view.showInsuranceProvider(null);
            }
        }
    }

    /**
     * Keeps the previously held bike when the store has none.
     */
    private void loadBike() {
        Bike bike = AppStore.getStore().getState().getBikeState().getBike();
        if (bike != null) {
            this.bike = bike;
        }
    }

    /**
     * Called from attach after the view is set, so the store's first delivery can already reach
     * the view.
     */
    private void subscribe() {
        AppStore.getStore().subscribe(this, BikeDetailsPresenter::selectState);
    }

    // Listens to the dashboard state only, skipping states equal to the previous one
    private static Subscription selectState(Subscription appState) {
        return appState.select((Function1<AppState, BikeScreenState>) it -> it.getMilaTraState())
                .skipRepeats((oldState, newState) -> Intrinsics.areEqual(oldState, newState));
    }

    /**
     * Battery readings are subscribed on the io scheduler and observed on the main thread because
     * the handler touches the view. The disposable is added to the manager's own collection, not
     * held by this presenter.
     */
    private void subscribeBatteryLevel() {
        BleConnectionManager bleManager = BleConnectionManager.INSTANCE;
        Disposable disposable = bleManager.getBatteryPercent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onBatteryLevel(this, (Integer) value), value -> logError((Throwable) value));
        if (disposable != null) {
            bleManager.getDisposables().add(disposable);
        }
    }

    /**
     * Readings that arrive while no view is attached are dropped.
     */
    private static final void onBatteryLevel(BikeDetailsPresenter presenter, Integer it) {
        if (presenter.view != null) {
            presenter.view.showBatteryLevel(it);
        }
    }

    private static final void logError(Throwable it) {
        Timber.Forest.e(it);
    }

    /**
     * Does nothing until newState has stored features.
     */
    private void showFeatures() {
        if (features != null) {
            if (view != null) {
                view.setupFeatures(features);
            }
        }
    }

    /**
     * Skipped under the same status-feature subscription flag that also suppresses the insurance
     * provider.
     */
    private void checkLockNotice() {
        if (FeatureManager.Companion.getInstance() != null &&
                FeatureManager.Companion.getInstance().getStatusFeature() != null &&
                FeatureManager.Companion.getInstance().getStatusFeature().getSubscriptions()) {
            return;
        }

        if (view != null) {
            view.showLockNotice();
        }
    }

    /**
     * Clears the dealer only when the bike has no dealer id; otherwise the dealer comes from
     * newState once the dealer list is loaded.
     */
    @Override
    protected void onViewAttached() {
        if (bike != null) {

            if (bike.getDealerId() == null) {
                if (view != null) {
                    view.showDealer(null);
                }
            }

            if (view != null) {
                view.showBike(bike);
            }
        }
    }

    /**
     * Unsubscribes first so no further state is delivered while the base class detaches the view.
     */
    @Override
    public void detach() {
        AppStore.getStore().unsubscribe(this);
        super.detach();
    }

    /**
     * A null bike or a bike without a Bluetooth name does nothing.
     */
    public final void connectIfBluetoothNamed() {
        if ((bike != null ? bike.getBluetoothName() : null) != null) {
            connectToBike();
        }
    }

    /**
     * Requires features already stored with Bluetooth exactly true, so calling it before features
     * load has no effect; each successful call adds another battery subscription.
     */
    public final void startBluetoothSubscription() {
        boolean hasBluetooth;
        if (features != null && Intrinsics.areEqual(features.getBluetooth(), true)) {
            hasBluetooth = true;
        } else {
            hasBluetooth = false;
        }

        if (hasBluetooth) {
            subscribeBatteryLevel();
        }
    }

    public final Bike getBike() {
        return this.bike;
    }

    /**
     * Registers the held bike with the manager before starting the scan.
     */
    public final void connectToBike() {
        BleConnectionManager bleManager = BleConnectionManager.INSTANCE;
        bleManager.connectBike(this.bike);
        bleManager.startSearch();
    }

    public final void sendInitEvent() {
        AppStore.getStore().dispatch(new ResetFiltersAction());
    }

    @Override
    public void newState(BikeScreenState state) {

        // During loading the held bike is swapped only if one is already held and the store's bike
        // is missing or has a different id.
        if (state.getZalriVelState().getLoading()) {
            latestBike = AppStore.getStore().getState().getBikeState().getBike();
            if (this.bike != null && (latestBike == null || this.bike.getId() != latestBike.getId())) {
                this.bike = latestBike;
                loadBike();
            }
        } else {
            // An error takes precedence: dealer, features and bike state are not updated on that
            // state.
            if (state.getZalriVelState().getError() != null) {
                Throwable e = state.getZalriVelState().getError();
                if (view != null) {
                    view.onError(e);
                }
            } else {

                // Re-sent on every delivered loaded state, since skipRepeats filters only whole
                // states that are equal.
                if (state.getDealerListState().getLoaded()) {
                    DealerListState dealerListState = state.getDealerListState();
                    if (view != null) {
                        view.showDealer(dealerListState.getSelectedDealer());
                    }
                }

                if (state.getZalriVelState().getLoaded()) {
                    ZalriVel features = state.getZalriVelState().getZalriVel();
                    if (features != null) {
                        // Example: a later state with equal features but a new dealer updates the
                        // dealer above, yet skips lock notice, insurance and Bluetooth options
                        // here.
                        if (!Intrinsics.areEqual(this.features, features) || this.features == null) {
                            this.features = features;
                            showFeatures();
                            checkLockNotice();
                            updateInsurance();
                            if (view != null) {
                                view.showZalriVel(features);
                            }

                            if (Intrinsics.areEqual(features.getBluetooth(), true)) {
                                if (view != null) {
                                    view.showBluetoothOptions();
                                }
                            }
                        }
                    }

                    // The bike state model is only read inside the features-loaded branch, so a
                    // loaded bike state alone is not shown.
                    CTBikeStateModel model = state.getBikeState().getStateModel();
                    if (model != null) {
                        stateModel = model;
                        if (view != null) {
                            view.showBikeState(model);
                        }
                    }
                }
            }
        }
    }

    /**
     * The view must be set before subscribing, because the first state can be delivered during
     * subscribe.
     */
    public void attach(DashboardEvents view) {
        super.attachView(view);
        subscribe();
    }

    /**
     * Drops the current connection, then reconnects when the bike has a Bluetooth name, which
     * amounts to restarting the link.
     */
    public final void disconnect() {
        BleConnectionManager bleManager = BleConnectionManager.INSTANCE;
        bleManager.disconnect();
        connectIfBluetoothNamed();
    }
}
