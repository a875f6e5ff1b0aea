/*
 * Collects bike and tracker readings from the BLE readers and keeps the latest parsed snapshot in
 * four static fields. refresh() subscribes to fetchMetrics(), which triggers the readers and
 * combines their five string-map streams into one merged map. Each emission is parsed by the to…
 * converters into DeviceConfig, DeviceMetric, TrackerConfig and TrackerMetric. The getters return
 * whatever the last emission produced, or null before any emission and after clear(). The live
 * subscription sits in a shared CompositeDisposable that is recreated once disposed, and parsing
 * turns unreadable numbers into null and, for many fields, treats 0 as missing.
 */
package app.data;

import static kotlin.text.StringsKt.toDoubleOrNull;
import static kotlin.text.StringsKt.toIntOrNull;

import ble.BleConnectionManager;
import com.privalio.drarorio.sdk.data.DeviceConfig;
import com.privalio.drarorio.sdk.data.DeviceMetric;
import com.privalio.drarorio.sdk.data.TrackerConfig;
import com.privalio.drarorio.sdk.data.TrackerMetric;
import state.ConnectionState;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function5;
import client.BleClientHolder;
import app.bike.ble.BikeInfoReader;
import app.bike.ble.BikeStatsReader;
import model.BikeDataKind;
import java.util.HashMap;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public final class DeviceDataRepository {
    /**
     * Latest parsed snapshots, static so every user of INSTANCE sees the same values; refresh()'s
     * subscriber writes them and clear() resets them to null.
     */
    private static DeviceMetric deviceMetric;
    private static DeviceConfig deviceConfig;
    private static TrackerConfig trackerConfig;
    private static TrackerMetric trackerMetric;
    /**
     * Holds the live refresh subscription so that clear() and the next refresh() can dispose it.
     */
    private static CompositeDisposable disposables = new CompositeDisposable();

    public static final DeviceDataRepository INSTANCE = new DeviceDataRepository();

    /**
     * Treats 0 as "no data" and converts it to null.
     */
    private Integer nullIfZero(Integer value) {
        // The null check comes first because comparing with 0 unboxes value; null passes through
        // unchanged, so this can wrap a toIntOrNull result directly.
        if (value != null && value == 0) return null;
        return value;
    }

    // Treats values below 1 as "no data".
    private Double nullIfBelowOne(Double value) {
        // Example: a parsed 0.4 becomes null, while 1.0 and 48.2 pass through; null stays null.
        if (value != null && value < 1.0) return null;
        return value;
    }

    private DeviceDataRepository() {
    }

    private CompositeDisposable getDisposables() {
        // A disposed CompositeDisposable disposes anything added to it at once, so after clear() a
        // fresh one is needed or refresh()'s new subscription would be cut immediately.
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Integer fields go through toIntOrNull and then nullIfZero, so a missing key, text such as
     * "abc", or "0" all yield null; identifier and version fields go through toIntString, which
     * normalises numeric text and keeps any other text.
     */
    private DeviceConfig toDeviceConfig(HashMap<String, String> map) {
        String designCapacityValue = map.get(BikeDataKind.bikeDesignCapacity.toString());
        Integer designCapacity = nullIfZero(designCapacityValue != null ? toIntOrNull(designCapacityValue) : null);
        String bikeBatteryFCCValue = map.get(BikeDataKind.bikeBatteryFCC.toString());
        Integer bikeBatteryFCC = nullIfZero(bikeBatteryFCCValue != null ? toIntOrNull(bikeBatteryFCCValue) : null);
        String bikeBatteryFCCPercentageValue = map.get(BikeDataKind.bikeBatteryFCCPercentage.toString());
        Integer bikeBatteryFCCPercentage = nullIfZero(bikeBatteryFCCPercentageValue != null ? toIntOrNull(bikeBatteryFCCPercentageValue) : null);
        // Example: "0042" becomes "42", "0" becomes null, and "1.2.3" stays "1.2.3" because
        // parseInt rejects it.
        String batterySerialNumber = toIntString(map.get(BikeDataKind.batterySerialNumber.toString()));
        String controllerSoftwareVersion = toIntString(map.get(BikeDataKind.controllerSoftwareVersion.toString()));
        String displaySoftwareVersion = toIntString(map.get(BikeDataKind.displaySoftwareVersion.toString()));
        String bikeSerialNumber = toIntString(map.get(BikeDataKind.bikeSerialNumber.toString()));
        String bikeSoftwareVersion = toIntString(map.get(BikeDataKind.bikeSoftwareVersion.toString()));
        String bikeType = toIntString(map.get(BikeDataKind.bikeType.toString()));
        String wheelDiameterValue = map.get(BikeDataKind.wheelDiameter.toString());
        Integer wheelDiameter = nullIfZero(wheelDiameterValue != null ? toIntOrNull(wheelDiameterValue) : null);
        DeviceConfig config = new DeviceConfig(
                designCapacity, bikeBatteryFCC, bikeBatteryFCCPercentage, batterySerialNumber,
                controllerSoftwareVersion, displaySoftwareVersion, bikeSerialNumber,
                bikeSoftwareVersion, bikeType, wheelDiameter
        );

        return config;
    }

    /**
     * Only odometer, SOC and SOC percentage treat 0 as missing, and pack voltage drops values
     * below 1; the remaining integers keep 0 as a real reading, so a bikeSpeed of "0" stays 0.
     */
    private DeviceMetric toDeviceMetric(HashMap<String, String> map) {
        Boolean bikeLightStatus = parseFlag(map.get(BikeDataKind.bikeLightStatus.toString()));
        // Voltage is parsed as a Double, so "36.5" keeps its fraction, while "0" or "0.8" ends as
        // null.
        Double bikeBatteryPackVoltage = null;
        String bikeBatteryPackVoltageValue = map.get(BikeDataKind.bikeBatteryPackVoltage.toString());
        bikeBatteryPackVoltage = bikeBatteryPackVoltageValue != null ? toDoubleOrNull(bikeBatteryPackVoltageValue) : null;
        bikeBatteryPackVoltage = nullIfBelowOne(bikeBatteryPackVoltage);
        String bikeBatteryActualCurrentValue = map.get(BikeDataKind.bikeBatteryActualCurrent.toString());
        Integer bikeBatteryActualCurrent = bikeBatteryActualCurrentValue != null ? toIntOrNull(bikeBatteryActualCurrentValue) : null;
        String bikeOdometerValue = map.get(BikeDataKind.bikeOdometer.toString());
        Integer bikeOdometer = nullIfZero(bikeOdometerValue != null ? toIntOrNull(bikeOdometerValue) : null);
        Integer bikeBatterySOCPercentage = null;
        String bikeBatterySOCPercentageValue = map.get(BikeDataKind.bikeBatterySOCPercentage.toString());
        bikeBatterySOCPercentage = nullIfZero(bikeBatterySOCPercentageValue != null ? toIntOrNull(bikeBatterySOCPercentageValue) : null);
        String bikeBatterySOCValue = map.get(BikeDataKind.bikeBatterySOC.toString());
        Integer bikeBatterySOC = nullIfZero(bikeBatterySOCValue != null ? toIntOrNull(bikeBatterySOCValue) : null);
        String bikeBatteryChargingCyclesValue = map.get(BikeDataKind.bikeBatteryChargingCycles.toString());
        Integer bikeBatteryChargingCycles = bikeBatteryChargingCyclesValue != null ? toIntOrNull(bikeBatteryChargingCyclesValue) : null;
        // This field and motorErrors are passed on as the raw string without parsing; an absent
        // key gives null.
        String bikeBatteryErrors = map.get(BikeDataKind.bikeBatteryErrors.toString().trim());
        String bikeBatteryStateValue = map.get(BikeDataKind.bikeBatteryState.toString());
        Integer bikeBatteryState = bikeBatteryStateValue != null ? toIntOrNull(bikeBatteryStateValue) : null;
        String bikeBatteryTemperatureValue = map.get(BikeDataKind.bikeBatteryTemperature.toString());
        Integer bikeBatteryTemperature = bikeBatteryTemperatureValue != null ? toIntOrNull(bikeBatteryTemperatureValue) : null;
        String bikeSpeedValue = map.get(BikeDataKind.bikeSpeed.toString());
        Integer bikeSpeed = bikeSpeedValue != null ? toIntOrNull(bikeSpeedValue) : null;
        // Flags use parseFlag, so only "1" gives true and a missing key gives null rather than
        // false.
        Boolean ecuLockStatus = parseFlag(map.get(BikeDataKind.ecuLockStatus.toString()));
        Boolean erlLockStatus = parseFlag(map.get(BikeDataKind.erlLockStatus.toString()));

        String pedalCadenceValue = map.get(BikeDataKind.pedalCadence.toString());
        Integer pedalCadence = pedalCadenceValue != null ? toIntOrNull(pedalCadenceValue) : null;
        String pedalPowerValue = map.get(BikeDataKind.pedalPower.toString());
        Integer pedalPower = pedalPowerValue != null ? toIntOrNull(pedalPowerValue) : null;
        String bikeRangeValue = map.get(BikeDataKind.bikeRange.toString());
        Integer bikeRange = bikeRangeValue != null ? toIntOrNull(bikeRangeValue) : null;
        Boolean bikeStatus = parseFlag(map.get(BikeDataKind.bikeStatus.toString()));
        String bikeWheelSpeedValue = map.get(BikeDataKind.bikeWheelSpeed.toString());
        Integer bikeWheelSpeed = bikeWheelSpeedValue != null ? toIntOrNull(bikeWheelSpeedValue) : null;
        String bikeActualTorqueValue = map.get(BikeDataKind.bikeActualTorque.toString());
        Integer bikeActualTorque = bikeActualTorqueValue != null ? toIntOrNull(bikeActualTorqueValue) : null;
        String motorErrors = map.get(BikeDataKind.motorErrors.toString().trim());
        String motorPowerValue = map.get(BikeDataKind.motorPower.toString());
        Integer motorPower = motorPowerValue != null ? toIntOrNull(motorPowerValue) : null;

        String bikeSupportModeValue = map.get(BikeDataKind.bikeSupportMode.toString());
        Integer bikeSupportMode = bikeSupportModeValue != null ? toIntOrNull(bikeSupportModeValue) : null;

        // Arguments are positional and follow a different order from the parsing above, so any
        // edit must match DeviceMetric's constructor parameter order.
        return new DeviceMetric(
                bikeBatteryActualCurrent,
                bikeBatteryChargingCycles,
                bikeBatteryErrors,
                bikeBatteryPackVoltage,
                bikeBatterySOC,
                bikeBatterySOCPercentage,
                bikeBatteryState,
                bikeBatteryTemperature,
                bikeSpeed,
                ecuLockStatus,
                erlLockStatus,
                bikeLightStatus,
                bikeOdometer,
                pedalCadence,
                pedalPower,
                bikeRange,
                bikeStatus,
                bikeWheelSpeed,
                bikeActualTorque,
                motorErrors,
                motorPower,
                bikeSupportMode
        );
    }

    /**
     * Tri-state result: null when the key is absent, true only for exactly "1", and false for
     * anything else, including "true", " 1" or "01".
     */
    public Boolean parseFlag(String value) {
        if (value == null) return null;
        return value.equals("1");
    }

    /**
     * bleVersion gets the same numeric normalisation as the DeviceConfig strings, so "0" yields a
     * null version.
     */
    private TrackerConfig toTrackerConfig(HashMap<String, String> map) {
        String bleVersion = toIntString(map.get(BikeDataKind.bleVersion.toString()));
        return new TrackerConfig(bleVersion);
    }

    /**
     * Reads the same backupBatteryPercentage value as an Integer and as a Double. Example: "85"
     * gives 85 and 85.0; "85.5" gives null (toIntOrNull rejects it) and 85.5; "0" and "0.5" give
     * null for both.
     */
    private TrackerMetric toTrackerMetric(HashMap<String, String> map) {
        String backupBatteryPercentageValue = map.get(BikeDataKind.backupBatteryPercentage.toString());
        Integer backupBatteryPercentage = nullIfZero(backupBatteryPercentageValue != null ? toIntOrNull(backupBatteryPercentageValue) : null);
        String backupBatteryPercentageDecimalValue = map.get(BikeDataKind.backupBatteryPercentage.toString());
        Double backupBatteryPercentageDecimal = backupBatteryPercentageDecimalValue != null ? toDoubleOrNull(backupBatteryPercentageDecimalValue) : null;
        backupBatteryPercentageDecimal = nullIfBelowOne(backupBatteryPercentageDecimal);

        return new TrackerMetric(
                backupBatteryPercentage,
                backupBatteryPercentageDecimal
        );
    }

    public void clear() {
        // Disposing before nulling stops the live subscription first, so a pending emission cannot
        // refill the snapshots right after they are reset; the next refresh() gets a new composite
        // through getDisposables().
        getDisposables().dispose();
        trackerConfig = null;
        trackerMetric = null;
        deviceMetric = null;
        deviceConfig = null;
    }

    /**
     * The five read requests go out before the connection state is checked, so they are sent even
     * when the bike is not connected.
     */
    public Observable<HashMap<String, String>> fetchMetrics() {
        BikeInfoReader.INSTANCE.fetchBatteryInfo();
        BikeInfoReader.INSTANCE.fetchBikeInfo();
        BikeInfoReader.INSTANCE.fetchLocationInfo();
        BikeInfoReader.INSTANCE.fetchMotorInfo();
        BikeStatsReader.INSTANCE.readAllStats();
        // A disconnected bike yields one empty map, which refresh()'s subscriber would turn into
        // snapshot objects whose fields are all null.
        if (BleConnectionManager.INSTANCE.getConnectionState() != ConnectionState.Connected) {
            return Observable.just(new HashMap<>());
        }
        ObservableSource<HashMap<String, String>> battery = BikeInfoReader.INSTANCE.getBatteryInfoSubject();
        ObservableSource<HashMap<String, String>> bike = BikeInfoReader.INSTANCE.getBikeInfoSubject();
        ObservableSource<HashMap<String, String>> location = BikeInfoReader.INSTANCE.getLocationInfoSubject();
        ObservableSource<HashMap<String, String>> motor = BikeInfoReader.INSTANCE.getMotorInfoSubject();
        ObservableSource<HashMap<String, String>> stats = BikeStatsReader.INSTANCE.getStatsSubject();
        // Merges the five maps in order, so on a duplicate key the later source wins: stats over
        // motor, motor over location, and so on back to battery.
        Function5 aggregatorFunction = (Function5<HashMap<String, String>, HashMap<String, String>, HashMap<String, String>, HashMap<String, String>, HashMap<String, String>, HashMap<String, String>>) (b, bi, l, mo, s) -> {
            HashMap<String, String> merged = new HashMap<>();
            merged.putAll(b);
            merged.putAll(bi);
            merged.putAll(l);
            merged.putAll(mo);
            merged.putAll(s);
            return merged;
        };

        // combineLatest emits nothing until each of the five sources has emitted at least once;
        // after that it emits a fresh merge whenever any one of them emits, reusing the latest
        // maps of the others, and it does not complete while any source is still active.
        Observable<HashMap<String, String>> aggregatedObservable =
                Observable
                        .combineLatest(
                                battery,
                                bike,
                                location,
                                motor,
                                stats,
                                aggregatorFunction
                        );

        return aggregatedObservable;
    }

    public DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    public DeviceMetric getDeviceMetric() {
        return deviceMetric;
    }

    public TrackerConfig getTrackerConfig() {
        return trackerConfig;
    }

    public TrackerMetric getTrackerMetric() {
        return trackerMetric;
    }

    public void refresh() {
        // Runs only while BleConnectionManager's disposables are still live and the BLE client
        // reports a connection; otherwise the snapshots keep their previous values.
        if (!BleConnectionManager.INSTANCE.getDisposables().isDisposed()) {
            boolean bikeConnected = BleClientHolder.getClient().isConnected();
            if (bikeConnected) {
                // Reading happens on the io scheduler and results are delivered on the Android
                // main thread, so the static snapshot fields are written from the main thread.
                Observable<HashMap<String, String>> updateObservable =
                        fetchMetrics()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                Disposable subscription =
                        updateObservable.subscribe((map) -> {
                            // Each emission rebuilds all four snapshots from one merged map, so
                            // together they describe the same reading.
                            trackerMetric = toTrackerMetric(map);
                            trackerConfig = toTrackerConfig(map);
                            deviceConfig = toDeviceConfig(map);
                            deviceMetric = toDeviceMetric(map);
                        }, (e) -> {
                            // An error ends this subscription after logging it; the snapshots keep
                            // their last values until the next refresh().
                            Timber.Forest.e(e);
                        });
                if (subscription != null) {
                    // clear() disposes the previous refresh subscription but keeps the composite
                    // usable, so along this path only the newest subscription stays live.
                    getDisposables().clear();
                    getDisposables().add(subscription);
                }
            }
        }
    }

    /**
     * Normalises integer text and keeps anything else: null stays null, "0" becomes null and "007"
     * becomes "7", while "v2", "1.5" or an out-of-range number such as "99999999999" makes
     * parseInt throw and is returned unchanged.
     */
    public String toIntString(String toConvert) {
        try {
            Integer converted = nullIfZero(toConvert != null ? Integer.parseInt(toConvert) : null);
            return converted != null ? converted.toString() : null;
        } catch (Exception e) {
            // not a number: the raw value is kept
        }
        return toConvert;
    }
}
