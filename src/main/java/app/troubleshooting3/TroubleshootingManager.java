/*
 * Runs a three-step troubleshooting check (device, then system status, then bike health) and
 * publishes progress through three RxJava BehaviorSubjects. start launches one step, and that
 * step's completion callback either calls start for the next category or ends the run through
 * notifyState. Each step fetches on the io scheduler, waits delaySeconds, then handles results on
 * the Android main thread. There it records pass or fail in stepResults and pushes partial status
 * and item maps. Device results are cached in itemStates, which also feeds the device rows and
 * getTroubleShootingPages, and one shared instance is created through Companion.get.
 */
package app.troubleshooting3;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import troubleshooting.model.StatusCheck;
import troubleshooting.model.TroubleshootingCategory;
import troubleshooting.model.TroubleshootingStatus;

import app.status2.ConnectionChecker;
import app.status2.StatusProvider;

import app.api.BikeHealthApi;
import app.api.BikeHealthRepository;

import app.features.MilaTraFeature;
import app.features.FeatureManager;

import app.actions.AppState;
import app.actions.AppStore;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.systemstatus.SystemStatusClient;

import app.availability.AppUpdateCheck;
import app.availability.ConnectivityCheck;
import app.availability.LocationPermissionCheck;

import bluetooth.BluetoothHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.CTBikeHealthModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class TroubleshootingManager {
    /**
     * Companion.get builds this from the application context, not the caller's context, so the
     * static reference holds only the application context.
     */
    @SuppressLint("StaticFieldLeak")
    private static TroubleshootingManager instance;
    public static final Companion Companion = new Companion(null);
    private CompositeDisposable subscriptions;
    private Bike bike;
    private final Context context;
    /**
     * Pause in seconds, 3 by default, applied after each step's source emits and before its result
     * reaches the main thread. As a result, each step shows its Checking state for at least that
     * long.
     */
    private long delaySeconds;
    /**
     * Each emission carries only the categories whose status changed, not a full snapshot. A
     * BehaviorSubject replays just the latest such partial map to a new subscriber, so an observer
     * keeps its own merged view.
     */
    private BehaviorSubject<HashMap<TroubleshootingCategory, TroubleshootingStatus>> statusSubject;
    /**
     * Rows per category; every emission made in this class holds exactly one category.
     */
    private BehaviorSubject<HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>>> itemsSubject;
    /**
     * Emitted at the end of a run by notifyState. The first value tells whether any recorded step
     * failed. The second is the flag passed in, which is true only when the bike step reported
     * false.
     */
    private BehaviorSubject<Pair<Boolean, Boolean>> stateSubject;
    private ConnectionChecker locationChecker;
    private ConnectionChecker versionChecker;
    private ConnectionChecker bluetoothChecker;
    private ConnectionChecker internetChecker;
    private StatusProvider systemStatusApi;
    private BikeHealthApi bikeHealthApi;
    /**
     * Latest result per device check, written by collectDeviceStates. Entries stay absent until
     * the first device check finishes.
     */
    private EnumMap<StatusCheck, Boolean> itemStates;
    /**
     * Pass or fail per category. start never clears it, so a value from an earlier run remains
     * until the same step writes again.
     */
    private EnumMap<TroubleshootingCategory, Boolean> stepResults;

    public static final TroubleshootingManager getInstance() {
        return instance;
    }

    public static final void setInstance(TroubleshootingManager troubleshootingManager) {
        instance = troubleshootingManager;
    }

    public TroubleshootingManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.delaySeconds = 3L;
        BehaviorSubject<HashMap<TroubleshootingCategory, TroubleshootingStatus>> create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.statusSubject = create;
        BehaviorSubject<HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>>> create2 = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create2, "create(...)");
        this.itemsSubject = create2;
        BehaviorSubject<Pair<Boolean, Boolean>> create3 = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create3, "create(...)");
        this.stateSubject = create3;
        this.locationChecker = new LocationPermissionCheck();
        this.versionChecker = new AppUpdateCheck();
        this.bluetoothChecker = BluetoothHelper.INSTANCE;
        this.internetChecker = new ConnectivityCheck();
        this.systemStatusApi = new SystemStatusClient();
        this.bikeHealthApi = new BikeHealthRepository();
        this.itemStates = new EnumMap<>(StatusCheck.class);
        this.stepResults = new EnumMap<>(TroubleshootingCategory.class);
    }

    private final void checkBike(final Function1<? super Boolean, Unit> consumer) {
        // The bike is read from the app store each time this step starts, so the check uses
        // whichever bike is selected at that moment.
        this.bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
        this.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.Bike, TroubleshootingStatus.Checking)));
        Bike bike = this.bike;
        // Without a bike the step reports false and writes nothing to stepResults; onBikeChecked
        // turns that into a second flag of true.
        if (bike == null) {
            consumer.invoke(Boolean.FALSE);
            return;
        }
        Observable<ArrayList<CTBikeHealthModel>> subscribeOn = this.bikeHealthApi.fetchBikeHealthItems(bike.getId()).subscribeOn(Schedulers.io());
        if (subscribeOn == null) {
            return;
        }
        Observable<ArrayList<CTBikeHealthModel>> delay = subscribeOn.delay(this.delaySeconds, TimeUnit.SECONDS);
        if (delay == null) {
            return;
        }
        Observable<ArrayList<CTBikeHealthModel>> observeOn = delay.observeOn(AndroidSchedulers.mainThread());
        if (observeOn == null) {
            return;
        }
        Disposable subscribe = observeOn.subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                TroubleshootingManager.onBikeHealthItems(TroubleshootingManager.this, consumer, (ArrayList) obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                TroubleshootingManager.onBikeHealthError((Throwable) obj);
                // An API failure marks the step failed but still reports true, so the run ends
                // with a second flag of false, unlike the no-bike case.
                TroubleshootingManager.this.stepResults.put(TroubleshootingCategory.Bike, Boolean.FALSE);
                TroubleshootingManager.this.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.Bike, TroubleshootingStatus.ApiError)));
                consumer.invoke(Boolean.TRUE);
            }
        });
        CompositeDisposable compositeDisposable = this.subscriptions;
        if (compositeDisposable == null) {
            return;
        }
        // Adding to the container made by start lets stop dispose this request while it is still
        // pending.
        compositeDisposable.add(subscribe);
    }

    private static final void onBikeHealthItems(TroubleshootingManager troubleshootingManager, Function1 consumer, ArrayList<CTBikeHealthModel> arrayList) {
        Intrinsics.checkNotNullParameter(troubleshootingManager, "this$0");
        Intrinsics.checkNotNullParameter(consumer, "$completion");
        // any item with a false status counts as an issue
        boolean hasIssues = false;
        // Stops at the first false status. An empty list leaves hasIssues false, so a response
        // with no items counts as Ok.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (!((CTBikeHealthModel) it.next()).getStatus()) {
                hasIssues = true;
                break;
            }
        }
        troubleshootingManager.stepResults.put(TroubleshootingCategory.Bike, Boolean.valueOf(!hasIssues));
        TroubleshootingStatus status = hasIssues ? TroubleshootingStatus.IssuesFound : TroubleshootingStatus.Ok;
        troubleshootingManager.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.Bike, status)));
        troubleshootingManager.itemsSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.Bike, troubleshootingManager.toItems(arrayList))));
        // Reports true whether or not issues were found; failure details travel through
        // stepResults and the status map instead.
        consumer.invoke(Boolean.TRUE);
    }

    private static final void onBikeHealthError(Throwable th) {
        Logger.INSTANCE.d(th);
    }

    private final void checkSystem(final Function1<? super Boolean, Unit> consumer) {
        this.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.System, TroubleshootingStatus.Checking)));
        // Same pipeline as checkBike: subscribe on io, pause delaySeconds, deliver on the main
        // thread, with the resulting Disposable added to the current container.
        Observable<SystemStatusModel> status = this.systemStatusApi.getStatus();
        Disposable disposable = null;
        if (status != null) {
            Observable<SystemStatusModel> subscribeOn = status.subscribeOn(Schedulers.io());
            if (subscribeOn != null) {
                Observable<SystemStatusModel> delay = subscribeOn.delay(this.delaySeconds, TimeUnit.SECONDS);
                if (delay != null) {
                    Observable<SystemStatusModel> observeOn = delay.observeOn(AndroidSchedulers.mainThread());
                    if (observeOn != null) {
                        Disposable subscribe = observeOn.subscribe(new Consumer() {
                            @Override
                            public final void accept(Object obj) {
                                TroubleshootingManager.onSystemStatus(TroubleshootingManager.this, consumer, (SystemStatusModel) obj);
                            }
                        }, new Consumer() {
                            @Override
                            public final void accept(Object obj) {
                                TroubleshootingManager.onSystemStatusError(TroubleshootingManager.this, consumer, (Throwable) obj);
                            }
                        });
                        disposable = subscribe;
                    }
                }
            }
        }
        if (disposable == null) {
            return;
        }
        CompositeDisposable compositeDisposable = this.subscriptions;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    private static final void onSystemStatus(TroubleshootingManager troubleshootingManager, Function1 consumer, SystemStatusModel systemStatusModel) {
        Intrinsics.checkNotNullParameter(troubleshootingManager, "this$0");
        Intrinsics.checkNotNullParameter(consumer, "$completion");
        // Only the exact indicator text none counts as healthy; any other indicator text is
        // treated as issues found.
        boolean areEqual = Intrinsics.areEqual(systemStatusModel.getStatus().getIndicator(), "none");
        troubleshootingManager.stepResults.put(TroubleshootingCategory.System, Boolean.valueOf(areEqual));
        if (!areEqual) {
            BehaviorSubject<HashMap<TroubleshootingCategory, TroubleshootingStatus>> behaviorSubject = troubleshootingManager.statusSubject;
            // The Bike row is set to Paused in the same emission because the false result below
            // ends the run before the bike step.
            HashMap<TroubleshootingCategory, TroubleshootingStatus> hashMap = MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.System, TroubleshootingStatus.IssuesFound), TuplesKt.to(TroubleshootingCategory.Bike, TroubleshootingStatus.Paused));
            behaviorSubject.onNext(hashMap);
            BehaviorSubject<HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>>> behaviorSubject2 = troubleshootingManager.itemsSubject;
            HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>> hashMap2 = MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.System, troubleshootingManager.systemItems(false)));
            behaviorSubject2.onNext(hashMap2);
            consumer.invoke(false);
            return;
        }
        BehaviorSubject<HashMap<TroubleshootingCategory, TroubleshootingStatus>> behaviorSubject3 = troubleshootingManager.statusSubject;
        HashMap<TroubleshootingCategory, TroubleshootingStatus> hashMap3 = MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.System, TroubleshootingStatus.Ok));
        behaviorSubject3.onNext(hashMap3);
        BehaviorSubject<HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>>> behaviorSubject4 = troubleshootingManager.itemsSubject;
        HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>> hashMap4 = MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.System, troubleshootingManager.systemItems(true)));
        behaviorSubject4.onNext(hashMap4);
        consumer.invoke(true);
    }

    private static final void onSystemStatusError(TroubleshootingManager troubleshootingManager, Function1 consumer, Throwable th) {
        Intrinsics.checkNotNullParameter(troubleshootingManager, "this$0");
        Intrinsics.checkNotNullParameter(consumer, "$completion");
        // A failed request ends the run the same way as an unhealthy status: System reports false,
        // Bike shows Paused and the System row uses its failing text; only the System status
        // differs, showing ApiError.
        BehaviorSubject<HashMap<TroubleshootingCategory, TroubleshootingStatus>> behaviorSubject = troubleshootingManager.statusSubject;
        HashMap<TroubleshootingCategory, TroubleshootingStatus> hashMap = MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.System, TroubleshootingStatus.ApiError), TuplesKt.to(TroubleshootingCategory.Bike, TroubleshootingStatus.Paused));
        behaviorSubject.onNext(hashMap);
        BehaviorSubject<HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>>> behaviorSubject2 = troubleshootingManager.itemsSubject;
        HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>> hashMap2 = MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.System, troubleshootingManager.systemItems(false)));
        behaviorSubject2.onNext(hashMap2);
        troubleshootingManager.stepResults.put(TroubleshootingCategory.System, false);
        consumer.invoke(false);
    }

    private final void checkDevice(final Function1<? super Boolean, Unit> consumer) {
        this.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.Device, TroubleshootingStatus.Checking)));
        // zip waits until each of the four checks has emitted and combines their nth values in the
        // order location, version, bluetooth, internet. The callback therefore runs once per
        // complete set.
        Observable<Boolean> checkAvailable = this.locationChecker.checkAvailable(this.context);
        Observable<Boolean> checkAvailable2 = this.versionChecker.checkAvailable(this.context);
        Observable<Boolean> checkAvailable3 = this.bluetoothChecker.checkAvailable(this.context);
        Observable<Boolean> checkAvailable4 = this.internetChecker.checkAvailable(this.context);
        // This wrapper and zipDeviceStates adapt collectDeviceStates to zip. The value passed on
        // is the shared itemStates map itself, not a copy.
        final Function4 function4 = new Function4() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                EnumMap states;
                states = TroubleshootingManager.collectDeviceStates(TroubleshootingManager.this, (Boolean) obj, (Boolean) obj2, (Boolean) obj3, (Boolean) obj4);
                return states;
            }
        };
        Observable<Object> zip = Observable.zip(checkAvailable, checkAvailable2, checkAvailable3, checkAvailable4,
                (obj, obj2, obj3, obj4) -> TroubleshootingManager.zipDeviceStates(function4, obj, obj2, obj3, obj4));
        Observable<Object> subscribeOn = zip == null ? null : zip.subscribeOn(Schedulers.io());
        Observable<Object> delay = subscribeOn != null ? subscribeOn.delay(this.delaySeconds, TimeUnit.SECONDS) : null;
        Observable<Object> observeOn = delay != null ? delay.observeOn(AndroidSchedulers.mainThread()) : null;
        if (observeOn == null) {
            return;
        }
        Disposable subscribe = observeOn.subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                TroubleshootingManager.onDeviceStates(TroubleshootingManager.this, consumer, (EnumMap) obj);
            }
        });
        CompositeDisposable compositeDisposable = this.subscriptions;
        if (compositeDisposable == null) {
            return;
        }
        compositeDisposable.add(subscribe);
    }

    private static final EnumMap collectDeviceStates(TroubleshootingManager troubleshootingManager, Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4) {
        Intrinsics.checkNotNullParameter(troubleshootingManager, "this$0");
        Intrinsics.checkNotNullParameter(bool, "location");
        Intrinsics.checkNotNullParameter(bool2, "version");
        Intrinsics.checkNotNullParameter(bool3, "bluetooth");
        Intrinsics.checkNotNullParameter(bool4, "internet");
        // Writing into the shared itemStates means later calls to buildDeviceItems,
        // missingPermissions and getTroubleShootingPages see these values.
        troubleshootingManager.itemStates.put(StatusCheck.Permission, bool);
        troubleshootingManager.itemStates.put(StatusCheck.AppVersion, bool2);
        troubleshootingManager.itemStates.put(StatusCheck.Internet, bool);
        troubleshootingManager.itemStates.put(StatusCheck.Bluetooth, bool3);
        troubleshootingManager.itemStates.put(StatusCheck.Internet, bool4);
        return troubleshootingManager.itemStates;
    }

    private static final EnumMap zipDeviceStates(Function4 function4, Object obj, Object obj2, Object obj3, Object obj4) {
        return (EnumMap) function4.invoke(obj, obj2, obj3, obj4);
    }

    private static final void onDeviceStates(TroubleshootingManager troubleshootingManager, Function1 consumer, EnumMap enumMap) {
        Intrinsics.checkNotNullParameter(troubleshootingManager, "this$0");
        Intrinsics.checkNotNullParameter(consumer, "$completion");
        // The zipped map argument is not read; missingPermissions works from itemStates directly.
        // isEmpty is true only when none of Internet, Bluetooth, Permission or AppVersion is
        // false.
        boolean isEmpty = troubleshootingManager.missingPermissions().isEmpty();
        troubleshootingManager.stepResults.put(TroubleshootingCategory.Device, Boolean.valueOf(isEmpty));
        HashMap<TroubleshootingCategory, TroubleshootingStatus> hashMap = isEmpty ? MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.Device, TroubleshootingStatus.Ok)) : MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.Device, TroubleshootingStatus.IssuesFound));
        troubleshootingManager.statusSubject.onNext(hashMap);
        HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>> hashMap2 = MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.Device, troubleshootingManager.buildDeviceItems()));
        troubleshootingManager.itemsSubject.onNext(hashMap2);
        // only a missing internet connection stops the following steps
        if (!(!isEmpty ? !troubleshootingManager.missingPermissions().contains(StatusCheck.Internet) : true)) {
            consumer.invoke(false);
        } else {
            consumer.invoke(true);
        }
    }

    /**
     * Bit 0 of the mask means no step was given, so the run starts from Device. Device is the only
     * entry that resets all three rows to Queued.
     */
    public static void start$default(TroubleshootingManager troubleshootingManager, TroubleshootingCategory troubleshootingCategory, int i10, Object obj) {
        if ((i10 & 1) != 0) {
            troubleshootingCategory = TroubleshootingCategory.Device;
        }
        troubleshootingManager.start(troubleshootingCategory);
    }

    private static final Unit onDeviceChecked(TroubleshootingManager troubleshootingManager, boolean z10) {
        Intrinsics.checkNotNullParameter(troubleshootingManager, "this$0");
        // A false result comes only from a missing internet connection; both later rows are then
        // shown Paused and the run ends.
        if (!z10) {
            troubleshootingManager.statusSubject.onNext(MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.Bike, TroubleshootingStatus.Paused), TuplesKt.to(TroubleshootingCategory.System, TroubleshootingStatus.Paused)));
            notifyState$default(troubleshootingManager, false, 1, null);
            return Unit.INSTANCE;
        }
        troubleshootingManager.start(TroubleshootingCategory.System);
        return Unit.INSTANCE;
    }

    private static final Unit onSystemChecked(TroubleshootingManager troubleshootingManager, boolean z10) {
        Intrinsics.checkNotNullParameter(troubleshootingManager, "this$0");
        // Feature flags are read from the store when the system step finishes, not when the run
        // began.
        ZalriVel features = ((AppState) AppStore.getStore().getState()).getZalriVelState().getZalriVel();
        // non-connected bikes skip the bike step
        if (features != null && Intrinsics.areEqual(features.getNonConnected(), Boolean.TRUE)) {
            notifyState$default(troubleshootingManager, false, 1, null);
            return Unit.INSTANCE;
        }
        // A failed or unreachable system status ends the run here; otherwise the bike step
        // follows.
        if (!z10) {
            notifyState$default(troubleshootingManager, false, 1, null);
            return Unit.INSTANCE;
        }
        troubleshootingManager.start(TroubleshootingCategory.Bike);
        return Unit.INSTANCE;
    }

    private static final Unit onBikeChecked(TroubleshootingManager troubleshootingManager, boolean z10) {
        Intrinsics.checkNotNullParameter(troubleshootingManager, "this$0");
        // The bike step reports false only when no bike is selected, so the second flag is true
        // exactly in that case.
        troubleshootingManager.notifyState(!z10);
        return Unit.INSTANCE;
    }

    public final BehaviorSubject<HashMap<TroubleshootingCategory, ArrayList<TroubleshootingItemModel>>> getItemsSubject() {
        return this.itemsSubject;
    }

    /**
     * Null until the first start call, and replaced by every later start call.
     */
    public final CompositeDisposable getDisposable() {
        return this.subscriptions;
    }

    public final BehaviorSubject<HashMap<TroubleshootingCategory, TroubleshootingStatus>> getStatusSubject() {
        return this.statusSubject;
    }

    public final void start(TroubleshootingCategory step) {
        Intrinsics.checkNotNullParameter(step, "step");
        // A fresh container on every call. The chained System and Bike calls each replace it, so
        // stop disposes only the request of the step that started last.
        this.subscriptions = new CompositeDisposable();
        if (step == TroubleshootingCategory.Device) {
            BehaviorSubject<HashMap<TroubleshootingCategory, TroubleshootingStatus>> behaviorSubject = this.statusSubject;
            // Queued for all three rows is emitted only when a run starts at Device. Starting
            // directly at System or Bike leaves the other rows as they were.
            HashMap<TroubleshootingCategory, TroubleshootingStatus> hashMap = MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.Device, TroubleshootingStatus.Queued), TuplesKt.to(TroubleshootingCategory.System, TroubleshootingStatus.Queued), TuplesKt.to(TroubleshootingCategory.Bike, TroubleshootingStatus.Queued));
            behaviorSubject.onNext(hashMap);
            // Steps chain through these callbacks; each completion decides whether start is called
            // again for the next category.
            checkDevice(z10 -> onDeviceChecked(this, z10));
        }
        if (step == TroubleshootingCategory.System) {
            checkSystem(z10 -> onSystemChecked(this, z10));
        }
        if (step == TroubleshootingCategory.Bike) {
            checkBike(z10 -> onBikeChecked(this, z10));
        }
    }

    /**
     * Cancels pending requests in the current container and resets every row to NotStarted. It
     * emits nothing on stateSubject and leaves stepResults and itemStates as they are.
     */
    public final void stop() {
        CompositeDisposable compositeDisposable = this.subscriptions;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        BehaviorSubject<HashMap<TroubleshootingCategory, TroubleshootingStatus>> behaviorSubject = this.statusSubject;
        HashMap<TroubleshootingCategory, TroubleshootingStatus> hashMap = MapsKt.hashMapOf(TuplesKt.to(TroubleshootingCategory.Device, TroubleshootingStatus.NotStarted), TuplesKt.to(TroubleshootingCategory.System, TroubleshootingStatus.NotStarted), TuplesKt.to(TroubleshootingCategory.Bike, TroubleshootingStatus.NotStarted));
        behaviorSubject.onNext(hashMap);
    }

    public final BehaviorSubject<Pair<Boolean, Boolean>> getStateSubject() {
        return this.stateSubject;
    }

    private final void notifyState(boolean z10) {
        // Example: device passes, then system fails and the run stops, giving (true, false). A
        // false left in stepResults from an earlier run also makes the first value true.
        boolean contains = this.stepResults.values().contains(Boolean.FALSE);
        this.stateSubject.onNext(new Pair<>(Boolean.valueOf(contains), Boolean.valueOf(z10)));
    }

    static void notifyState$default(TroubleshootingManager troubleshootingManager, boolean z10, int i10, Object obj) {
        if ((i10 & 1) != 0) {
            z10 = false;
        }
        troubleshootingManager.notifyState(z10);
    }

    /**
     * Falls back to testPhone when the package has no versionName. A lookup failure such as
     * NameNotFoundException is rethrown unchanged through sneakyThrow.
     */
    private final String readVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
            String str = packageInfo.versionName;
            if (str == null) {
                return "testPhone";
            }
            return str;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception object is thrown as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    private final ArrayList<TroubleshootingItemModel> toItems(ArrayList<CTBikeHealthModel> arrayList) {
        // Keeps input order, one row per record, each built by TroubleshootingItemMapper with this
        // manager's application context.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator<CTBikeHealthModel> it = arrayList.iterator();
        while (it.hasNext()) {
            CTBikeHealthModel next = it.next();
            arrayList2.add(TroubleshootingItemMapper.toTroubleshootingItem(this.context, next));
        }
        return arrayList2;
    }

    /**
     * Chooses between two localized status strings for one device check result.
     */
    private final String statusText(boolean z10, Context context) {
        String string = z10 ? context.getString(2131953292) : context.getString(2131953291);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    private final ArrayList<TroubleshootingItemModel> systemItems(boolean z10) {
        // Always a single System row whose label depends on whether the status was healthy; no
        // value text is set.
        String string = this.context.getString(z10 ? 2131953294 : 2131953293);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Collection singleton = CollectionsKt.listOf(new TroubleshootingItemModel(string, StatusCheck.System, null, 4, null));
        return new ArrayList<>(singleton);
    }

    private final ArrayList<StatusCheck> missingPermissions() {
        // The result follows the item list's order: Internet, Bluetooth, Permission, AppVersion.
        // Example: Bluetooth false and AppVersion false gives [Bluetooth, AppVersion].
        Iterable<TroubleshootingItemModel> buildDeviceItems = buildDeviceItems();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(buildDeviceItems, 10));
        Iterator<TroubleshootingItemModel> it = buildDeviceItems.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getItemType());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            StatusCheck statusCheck = (StatusCheck) obj;
            // Only an explicit false counts as missing; a check with no recorded result yet is
            // left out.
            if (Intrinsics.areEqual(this.itemStates.get(statusCheck), Boolean.FALSE) && statusCheck != null) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /**
     * Builds the four device rows in fixed order. The first three show a status text only once
     * their check has a result, while the AppVersion row always shows the installed version name
     * rather than its check result.
     */
    private final ArrayList<TroubleshootingItemModel> buildDeviceItems() {
        String string = this.context.getString(2131953288);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        StatusCheck statusCheck = StatusCheck.Internet;
        TroubleshootingItemModel troubleshootingItemModel = new TroubleshootingItemModel(string, statusCheck, this.itemStates.get(statusCheck) != null ? statusText(this.itemStates.get(statusCheck).booleanValue(), this.context) : null);
        String string2 = this.context.getString(2131953287);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        StatusCheck statusCheck2 = StatusCheck.Bluetooth;
        TroubleshootingItemModel troubleshootingItemModel2 = new TroubleshootingItemModel(string2, statusCheck2, this.itemStates.get(statusCheck2) != null ? statusText(this.itemStates.get(statusCheck2).booleanValue(), this.context) : null);
        String string3 = this.context.getString(2131953289);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        StatusCheck statusCheck3 = StatusCheck.Permission;
        TroubleshootingItemModel troubleshootingItemModel3 = new TroubleshootingItemModel(string3, statusCheck3, this.itemStates.get(statusCheck3) == null ? null : statusText(this.itemStates.get(statusCheck3).booleanValue(), this.context));
        String string4 = this.context.getString(2131953286);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        Collection list = CollectionsKt.listOf(troubleshootingItemModel, troubleshootingItemModel2, troubleshootingItemModel3, new TroubleshootingItemModel(string4, StatusCheck.AppVersion, readVersionName(this.context)));
        return new ArrayList<>(list);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the shared manager from the application context on the first call; later calls
         * return that same object whatever context they pass.
         */
        public final TroubleshootingManager get(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (TroubleshootingManager.getInstance() == null) {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                TroubleshootingManager.setInstance(new TroubleshootingManager(applicationContext));
            }
            return TroubleshootingManager.getInstance();
        }
    }

    /**
     * Device pages come from the current itemStates, so they reflect the last finished device
     * check, and System gets an empty list. Bike pages depend on whether a dealer is selected and
     * on the dealer-link feature flag, which counts as false when the feature manager or feature
     * is absent.
     */
    public final ArrayList<TroubleShootingPage> getTroubleShootingPages(TroubleshootingCategory type) {
        FeatureManager companion;
        MilaTraFeature milaTraFeature;
        Intrinsics.checkNotNullParameter(type, "type");
        if (type == TroubleshootingCategory.Device) {
            TroubleShootingPageFactory troubleshootingPageFactory = TroubleShootingPageFactory.INSTANCE;
            Context context = this.context;
            return troubleshootingPageFactory.buildStatusPages(context, this.itemStates);
        }
        if (type != TroubleshootingCategory.Bike) {
            ArrayList<TroubleShootingPage> arrayList = new ArrayList<>();
            return arrayList;
        }
        TroubleShootingPageFactory troubleshootingPageFactory2 = TroubleShootingPageFactory.INSTANCE;
        Context context2 = this.context;
        boolean z10 = ((AppState) AppStore.getStore().getState()).getDealerListState().getSelectedDealer() != null;
        boolean z11 = false;
        if ((companion = FeatureManager.Companion.getInstance()) != null && (milaTraFeature = companion.getMilaTraFeature()) != null) {
            z11 = milaTraFeature.getLinkDealer();
        }
        return troubleshootingPageFactory2.buildPages(context2, z10, z11);
    }
}
