/*
 * Records a ride from a single process-wide tracker built on the application context, between
 * start() and stop(). While active it posts a phone-ride snapshot assembled from TrackerStore and
 * DeviceDataRepository, then posts again 15 s after each success or failure. It also posts active
 * time with the current error mask 60 s after start, then every 60 s after each success, or 5 s
 * after a failure. Distance is summed from the coordinates echoed back in each sent snapshot and
 * published on distanceSubject, and error masks arrive through errorMaskSubject. stop() ends the
 * ride on the server, publishes the returned Ride on rideSubject, then clears the device and
 * tracker stores and resets the counters. Every loop runs through main-looper Handler posts, and
 * each send does nothing once active is false.
 */
package app.ride.tracking;

import app.api.BikeRepository;
import app.api.RideRepository;

import app.tracking.LocationTracker;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.common.utils.UiUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.ZalriVel;
import com.privalio.drarorio.sdk.data.CTBleDevice;
import com.privalio.drarorio.sdk.data.CTPhoneRide;
import com.privalio.drarorio.sdk.data.Ride;
import com.privalio.drarorio.sdk.data.Tracker;
import com.privalio.drarorio.sdk.data.TrackerGeo;
import com.privalio.drarorio.sdk.data.TrackerLocation;
import com.privalio.drarorio.sdk.data.User;
import com.google.android.gms.location.LocationCallback;

import io.reactivex.Completable;
import io.reactivex.Observable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import app.location2.LocationTimer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.actions.AppState;
import app.actions.AppStore;

import app.data.DeviceDataRepository;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;

import prefs.AppPrefs;

import app.tracker.TrackerStore;

import app.errors.ErrorReporter;

import logging.Logger;
import kotlin.collections.MapsKt;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.schedulers.Schedulers;

public final class RideTracker {
    public static final Companion Companion = new Companion();
    @SuppressLint({"StaticFieldLeak"})
    private static RideTracker instance;
    /**
     * Static, so it outlives any instance; it is only stored and returned through Companion.
     */
    private static LocationCallback locationCallback;
    /**
     * Gates every send and retry: sendActiveTime, sendLocationData and the failure handlers all
     * check it before doing work.
     */
    private boolean active;
    private AsyncSubject<Boolean> activeSubject;
    /**
     * Taken from the app store at construction and replaced by loadBike when the stored bike does
     * not match the selected id; while it is null, no data is sent.
     */
    private Bike bike;
    private final Context context;
    /**
     * Disposed by stopRideCreation and recreated on demand by getDisposables.
     */
    private CompositeDisposable disposables;
    private BehaviorSubject<Double> distanceSubject;
    /**
     * Latest value pushed through errorMaskSubject; it is sent with active time and with the
     * end-of-ride request, and a nonzero value is also reported after each successful active-time
     * post.
     */
    private int errorMask;
    private BehaviorSubject<Integer> errorMaskSubject;
    /**
     * Seeded by the first onLocationUpdate and advanced by updateDistance; null both before the
     * first fix and after resetState.
     */
    private Location lastLocation;
    private Ride ride;
    private BehaviorSubject<Ride> rideSubject;
    /**
     * Running unrounded sum in kilometres, so rounding for display never feeds back into the
     * total.
     */
    private double totalDistance;

    /**
     * The bike field is left untouched, so if it was null, every send stays skipped until a later
     * load succeeds.
     */
    private static final Unit onBikeLoadFailed(RideTracker rideTracker, Throwable error) {
        Logger.INSTANCE.error(error);
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        Context context = rideTracker.context;
        errorReporter.report(context, error);
        return Unit.INSTANCE;
    }

    private static final Unit onBikeLoaded(RideTracker rideTracker, Bike bike) {
        rideTracker.bike = bike;
        return Unit.INSTANCE;
    }

    /**
     * The subject subscription ends after an error, so errorMask keeps its last value from then
     * on.
     */
    private static final Unit onErrorMaskFailed(RideTracker rideTracker, Throwable error) {
        Logger.INSTANCE.error(error);
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        Context context = rideTracker.context;
        errorReporter.report(context, error);
        return Unit.INSTANCE;
    }

    /**
     * Emits the rounded total after each successfully sent snapshot that had a previous location,
     * and emits 0.0 on stop.
     */
    public final BehaviorSubject<Double> getDistanceSubject() {
        return this.distanceSubject;
    }

    /**
     * Callers push masks here; observeErrorMask copies each one into errorMask on the main thread.
     */
    public final BehaviorSubject<Integer> getErrorMaskSubject() {
        return this.errorMaskSubject;
    }

    public final AsyncSubject<Boolean> getActiveSubject() {
        return this.activeSubject;
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * Emits the Ride returned when the ride is ended in stopRideCreation.
     */
    public final BehaviorSubject<Ride> getRideSubject() {
        return this.rideSubject;
    }

    /**
     * Every fix goes to TrackerStore, which buildPhoneRide later reads; only the first fix sets
     * lastLocation, and afterwards distance advances only from sent snapshots in updateDistance.
     */
    public final void onLocationUpdate(Location location) {
        TrackerStore.INSTANCE.storeLocation(this.context, location);
        if (this.lastLocation == null) {
            this.lastLocation = location;
        }
    }

    public RideTracker(Context context) {
        this.context = context;
        this.disposables = new CompositeDisposable();
        this.bike = ((AppState) AppStore.getStore().getState()).getBikeState().getBike();
        this.rideSubject = BehaviorSubject.create();
        this.errorMaskSubject = BehaviorSubject.create();
        this.activeSubject = AsyncSubject.create();
        this.distanceSubject = BehaviorSubject.create();
        // A missing preference yields 0. Example: pref 7 with a stored bike of id 7 means no
        // fetch; a stored bike of id 3 or null triggers loadBike(7), and the field keeps its old
        // value until the fetch returns.
        int selectedBikeId = AppPrefs.getPrefs(context).getInt("selected_bike_id", 0);
        Bike currentBike = this.bike;
        if (currentBike == null || selectedBikeId != currentBike.getId()) {
            loadBike(selectedBikeId);
        }
        LocationTracker.instance.initLocationClient(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final RideTracker getInstance(Context context) {
            if (RideTracker.instance == null) {
                // The application context is stored, so the static instance does not hold on to an
                // Activity.
                Context applicationContext = context.getApplicationContext();
                RideTracker.instance = new RideTracker(applicationContext);
            }
            return RideTracker.instance;
        }

        public final LocationCallback getLocationCallback() {
            return RideTracker.locationCallback;
        }

        public final void setLocationCallback(LocationCallback locationCallback) {
            RideTracker.locationCallback = locationCallback;
        }
    }

    public static final RideTracker getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final void setLocationCallback(LocationCallback locationCallback) {
        Companion.setLocationCallback(locationCallback);
    }

    // Recreates the container once it has been disposed, so new subscriptions are still tracked.
    private final CompositeDisposable getDisposables() {
        if (this.disposables.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }
        return this.disposables;
    }

    /**
     * Does nothing until lastLocation has been set. Example: a total of 1.2 km plus a 0.05 km
     * segment stores 1.25 and publishes roundToHundredth(1.25), then moves lastLocation to the new
     * point for the next segment.
     */
    private final void updateDistance(Location location) {
        Location previousLocation = this.lastLocation;
        if (previousLocation != null) {
            double previousTotal = this.totalDistance;
            UiUtils uiUtils = UiUtils.INSTANCE;
            double newTotal = previousTotal + uiUtils.distanceKmBetween(previousLocation, location);
            this.totalDistance = newTotal;
            this.distanceSubject.onNext(Double.valueOf(uiUtils.roundToHundredth(newTotal)));
            this.lastLocation = location;
        }
    }

    /**
     * BehaviorSubject replays its latest mask on subscribe, so a mask pushed before start() still
     * reaches errorMask; masks are handled on the main thread.
     */
    private final void observeErrorMask() {
        Observable<Integer> mainThreadMasks;
        Observable<Integer> ioMasks = this.errorMaskSubject.subscribeOn(Schedulers.io());
        Disposable subscription = (ioMasks == null || (mainThreadMasks = ioMasks.observeOn(AndroidSchedulers.mainThread())) == null) ? null : mainThreadMasks.subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                RideTracker.onErrorMaskChanged(RideTracker.this, (Integer) obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                RideTracker.onErrorMaskFailed(RideTracker.this, (Throwable) obj);
            }
        });
        if (subscription != null) {
            getDisposables().add(subscription);
        }
    }

    private static final Unit onErrorMaskChanged(RideTracker rideTracker, Integer mask) {
        rideTracker.errorMask = mask.intValue();
        return Unit.INSTANCE;
    }

    private final void loadBike(int bikeId) {
        Observable<Bike> ioBike;
        // Whether subscribeOn comes before or after observeOn, RxJava subscribes on io and
        // delivers on the main thread.
        Observable<Bike> mainThreadBike = new BikeRepository().fetchBike(bikeId).observeOn(AndroidSchedulers.mainThread());
        Disposable subscription = (mainThreadBike == null || (ioBike = mainThreadBike.subscribeOn(Schedulers.io())) == null) ? null : ioBike.subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                RideTracker.onBikeLoaded(RideTracker.this, (Bike) obj);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                RideTracker.onBikeLoadFailed(RideTracker.this, (Throwable) obj);
            }
        });
        if (subscription != null) {
            getDisposables().add(subscription);
        }
    }

    /**
     * Sends nothing unless active is true and a bike is known. The timer's milliseconds become
     * whole seconds, e.g. 125400 ms gives 125; a null timer value is sent as null.
     */
    private final void sendActiveTime() {
        if (this.active) {
            Bike currentBike = this.bike;
            if (currentBike != null) {
                int id = currentBike.getId();
                RideRepository rideRepository = new RideRepository();
                Long lastMillis = LocationTimer.Companion.getLastMillis();
                Completable postActiveTime = rideRepository.postActiveTime(id, lastMillis != null ? Integer.valueOf((int) (lastMillis.longValue() / 1000)) : null, this.errorMask)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                Disposable subscription = postActiveTime.subscribe(new Action() {
                    @Override
                    public final void run() {
                        RideTracker.onActiveTimeSent(RideTracker.this);
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        RideTracker.onActiveTimeFailed(RideTracker.this, (Throwable) obj);
                    }
                });
                getDisposables().add(subscription);
            }
        }
    }

    /**
     * errorMask is not cleared here, so a nonzero mask is reported and tracked again after every
     * successful post; the next post is scheduled 60 s later, but only while active.
     */
    private static final void onActiveTimeSent(final RideTracker rideTracker) {
        int mask = rideTracker.errorMask;
        if (mask != 0) {
            ErrorReporter.INSTANCE.reportErrorMask(rideTracker.context, mask);
            Bike bike = rideTracker.bike;
            if (bike != null) {
                Pair[] params = new Pair[2];
                int userId = bike.getUserId();
                Analytics analytics = Analytics.INSTANCE;
                TrackingEvent event = TrackingEvent.PAAG_ERROR_PATCHED;
                params[0] = TuplesKt.to("user_id", Integer.valueOf(userId));
                params[1] = TuplesKt.to("error_mask", Integer.valueOf(rideTracker.errorMask));
                analytics.track(event, MapsKt.mapOf(params));
            }
        }
        if (rideTracker.active) {
            // Forms the 60-second active-time loop together with sendActiveTime, each success
            // scheduling the next send.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RideTracker.resendActiveTime(rideTracker);
                }
            }, 60000L);
        }
        Logger.INSTANCE.info("\ud83e\udd32 active time or errorMask sent");
    }

    private static final void resendActiveTime(RideTracker rideTracker) {
        rideTracker.sendActiveTime();
    }

    /**
     * A failure retries after 5 s rather than the regular 60 s, and only while active is true.
     */
    private static final Unit onActiveTimeFailed(final RideTracker rideTracker, Throwable error) {
        if (rideTracker.active) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RideTracker.retryActiveTime(rideTracker);
                }
            }, 5000L);
        }
        Logger.INSTANCE.error(error);
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        Context context = rideTracker.context;
        errorReporter.report(context, error);
        return Unit.INSTANCE;
    }

    private static final void retryActiveTime(RideTracker rideTracker) {
        rideTracker.sendActiveTime();
    }

    /**
     * There are three outcomes: inactive or no bike does nothing; no snapshot polls again after
     * 100 ms; otherwise the snapshot is posted, and the result handlers schedule the next round.
     */
    private final void sendLocationData() {
        if (this.active) {
            Bike currentBike = this.bike;
            if (currentBike != null) {
                int id = currentBike.getId();
                final CTPhoneRide phoneRide = buildPhoneRide();
                if (phoneRide != null) {
                    Completable registerLocation = new RideRepository().registerLocation2(id, phoneRide)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    Disposable subscription = registerLocation.subscribe(new Action() {
                        @Override
                        public final void run() {
                            RideTracker.onLocationSent(phoneRide, RideTracker.this);
                        }
                    }, new Consumer() {
                        @Override
                        public final void accept(Object obj) {
                            RideTracker.onLocationFailed(RideTracker.this, (Throwable) obj);
                        }
                    });
                    getDisposables().add(subscription);
                    return;
                }
                // No phone ride could be built yet, try again shortly.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        RideTracker.retryBuildingPhoneRide(RideTracker.this);
                    }
                }, 100L);
            }
        }
    }

    /**
     * The next send is scheduled 15 s later even when inactive; sendLocationData then does
     * nothing. Distance is derived only from coordinates present in the sent snapshot; without
     * them the total is unchanged.
     */
    private static final void onLocationSent(CTPhoneRide phoneRide, final RideTracker rideTracker) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                RideTracker.resendLocationData(rideTracker);
            }
        }, 15000L);
        Logger.INSTANCE.info("🤩 location data sent");
        Tracker tracker = phoneRide.getTracker();
        TrackerLocation trackerLocation = tracker != null ? tracker.getLocation() : null;
        if (trackerLocation == null) {
            return;
        }
        Location location = new Location("");
        Tracker currentTracker = phoneRide.getTracker();
        TrackerGeo trackerGeo = (currentTracker == null || (trackerLocation = currentTracker.getLocation()) == null) ? null : trackerLocation.getTrackerGeo();
        Float[] coordinates = trackerGeo != null ? trackerGeo.getCoordinates() : null;
        if (coordinates == null) {
            return;
        }
        // The coordinates array is read with index 0 as longitude and index 1 as latitude.
        location.setLongitude(coordinates[0].floatValue());
        location.setLatitude(coordinates[1].floatValue());
        rideTracker.updateDistance(location);
    }

    private static final void resendLocationData(RideTracker rideTracker) {
        rideTracker.sendLocationData();
    }

    /**
     * The retry uses the same 15 s spacing as after a success, so a failure does not change the
     * send rate.
     */
    private static final Unit onLocationFailed(final RideTracker rideTracker, Throwable error) {
        if (rideTracker.active) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    RideTracker.retryLocationData(rideTracker);
                }
            }, 15000L);
        }
        Logger.INSTANCE.error(error);
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        Context context = rideTracker.context;
        errorReporter.report(context, error);
        return Unit.INSTANCE;
    }

    private static final void retryLocationData(RideTracker rideTracker) {
        rideTracker.sendLocationData();
    }

    private static final void retryBuildingPhoneRide(RideTracker rideTracker) {
        rideTracker.sendLocationData();
    }

    /**
     * Returns null when there is no bike or the bike has no IMEI. A non-numeric IMEI makes
     * Long.parseLong throw NumberFormatException out of sendLocationData.
     */
    private final CTPhoneRide buildPhoneRide() {
        Bike currentBike = this.bike;
        CTPhoneRide phoneRide = null;
        if (currentBike != null) {
            String imei = currentBike.getImei();
            if (imei != null) {
                Tracker tracker = new Tracker(TrackerStore.INSTANCE.getSerialNumber(), TrackerStore.INSTANCE.getFirmwareVersion(), DeviceDataRepository.INSTANCE.getTrackerMetric(), DeviceDataRepository.INSTANCE.getTrackerConfig());
                tracker.setLocation(TrackerStore.INSTANCE.getTrackerLocation());
                // The BLE part is included only when a device config or a device metric exists;
                // either may still be null inside it.
                CTBleDevice bleDevice = (DeviceDataRepository.INSTANCE.getDeviceConfig() != null || DeviceDataRepository.INSTANCE.getDeviceMetric() != null) ? new CTBleDevice(DeviceDataRepository.INSTANCE.getDeviceConfig(), DeviceDataRepository.INSTANCE.getDeviceMetric()) : null;
                long imeiNumber = Long.parseLong(imei);
                phoneRide = new CTPhoneRide(0, imeiNumber, null, null, tracker, bleDevice, 13, null);
            }
        }
        return phoneRide;
    }

    /**
     * Publishes 0.0 so that observers of distance see the reset; the next ride starts from an
     * empty total with no previous location.
     */
    private final void resetState() {
        this.distanceSubject.onNext(Double.valueOf(0.0d));
        this.totalDistance = 0.0d;
        this.lastLocation = null;
        this.errorMask = 0;
        this.ride = null;
    }

    /**
     * Pending sends are disposed first. The end-of-ride subscription is not added to the
     * container, so it survives that dispose and the resetState call that follows it.
     */
    private final void stopRideCreation() {
        if (this.active) {
            getDisposables().dispose();
            Bike currentBike = this.bike;
            if (currentBike != null) {
                int id = currentBike.getId();
                RideRepository rideRepository = new RideRepository();
                Long lastMillis = LocationTimer.Companion.getLastMillis();
                // Same seconds conversion and error mask as in sendActiveTime.
                Observable<Ride> endRide = rideRepository.endRide2(id, lastMillis != null ? Integer.valueOf((int) (lastMillis.longValue() / 1000)) : null, this.errorMask)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                endRide.subscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        RideTracker.onRideCreated(RideTracker.this, (Ride) obj);
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        RideTracker.onRideCreateFailed(RideTracker.this, (Throwable) obj);
                    }
                });
            }
        }
    }

    /**
     * Clearing active here stops every remaining send loop at its next turn.
     */
    private static final Unit onRideCreated(RideTracker rideTracker, Ride ride) {
        Logger.INSTANCE.info("🤘🏻 - Ride created");
        rideTracker.ride = ride;
        rideTracker.rideSubject.onNext(ride);
        rideTracker.active = false;
        User user = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
        if (user != null) {
            Analytics.INSTANCE.track(TrackingEvent.PAAG_RIDE_RECORDED, MapsKt.mapOf(TuplesKt.to("user_id", Integer.valueOf(user.getId()))));
        }
        return Unit.INSTANCE;
    }

    /**
     * active is cleared on failure too, so the loops stop, but nothing is emitted on rideSubject.
     */
    private static final Unit onRideCreateFailed(RideTracker rideTracker, Throwable error) {
        rideTracker.active = false;
        Logger.INSTANCE.error(error);
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        Context context = rideTracker.context;
        errorReporter.report(context, error);
        return Unit.INSTANCE;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Device data is refreshed only when the feature state reports bluetooth as true; a null state
     * or flag skips the refresh.
     */
    public final void start() {
        Boolean bluetooth;
        ZalriVel features = ((AppState) AppStore.getStore().getState()).getZalriVelState().getZalriVel();
        if (features != null && (bluetooth = features.getBluetooth()) != null) {
            if (bluetooth.booleanValue()) {
                DeviceDataRepository.INSTANCE.refresh();
            }
        }
        // Must be set before sendLocationData, which returns without sending while active is
        // false.
        this.active = true;
        LocationTracker.instance.startTracking(this.context);
        sendLocationData();
        // The first active-time post comes 60 s after start, not immediately.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                RideTracker.sendInitialActiveTime(RideTracker.this);
            }
        }, 60000L);
        observeErrorMask();
        this.disposables = new CompositeDisposable();
    }

    private static final void sendInitialActiveTime(RideTracker rideTracker) {
        rideTracker.sendActiveTime();
    }

    /**
     * stopRideCreation runs first, while active is still true and the bike and error mask are
     * intact, because it checks active and sends the current error mask; the stores and counters
     * are cleared afterwards.
     */
    public final void stop() {
        stopRideCreation();
        DeviceDataRepository.INSTANCE.clear();
        LocationTracker.instance.stopTracking();
        TrackerStore.INSTANCE.clear();
        resetState();
    }
}
