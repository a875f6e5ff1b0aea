/*
 * Sends on/off style settings to the bike by writing one integer value to a BLE characteristic
 * through the shared BleClient. Each public setter turns a boolean into 0 or 1 and passes a
 * BikeCommand to writeSetting, which picks a CharacteristicGroup by its position in the list and
 * hands it to writeValue. writeValue skips the write when the client reports it is not connected.
 * Otherwise it runs the write on the io scheduler, handles the result on the Android main thread,
 * and stores the subscription in the client's CompositeDisposable.
 */
package app.bike.ble;

import io.reactivex.subjects.PublishSubject;

import kotlin.collections.CollectionsKt;

import android.util.Log;
import android.util.Range;

import characteristic.CharacteristicField;
import characteristic.CharacteristicGroup;

import client.BleClientHolder;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import client.BleClient;

import format.DataFormat;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import model.BikeCommand;
import model.BikeDataKind;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BikeControl {

    /**
     * Single shared instance; the constructor is private, so callers reach the setters through
     * INSTANCE.
     */
    public static final BikeControl INSTANCE = new BikeControl();
    /**
     * Resolved once when the class loads, and every write goes through this same client reference.
     */
    private static BleClient connection = BleClientHolder.INSTANCE.getClient();
    private static PublishSubject<HashMap<String, String>> responseSubject = PublishSubject.create();
    private static List<CharacteristicGroup> characteristics;
    private static HashMap<String, String> pendingValues = new HashMap<>();

    private BikeControl() {

    }

    static {
        // Order matters: writeSetting picks entries by index 0 to 7, so inserting or reordering
        // entries changes which UUID each command writes to. Each group holds a single INT8 field
        // with Range(0, 1) tagged with its BikeDataKind.
        characteristics = CollectionsKt.listOf(
                new CharacteristicGroup(
                        "bikeOnOff",
                        UUID.fromString("003065A4-10A1-11E8-A8D5-435154454348"),
                        CollectionsKt.listOf(new CharacteristicField(new Range(0, 1), DataFormat.INT8, BikeDataKind.bikeOnOff))
                ),
                new CharacteristicGroup(
                        "lightsOnOff",
                        UUID.fromString("003065A4-10A2-11E8-A8D5-435154454348"),
                        CollectionsKt.listOf(new CharacteristicField(new Range(0, 1), DataFormat.INT8, BikeDataKind.lightsOnOff))
                ),
                new CharacteristicGroup(
                        "ecuLockOnOff",
                        UUID.fromString("003065A4-10A3-11E8-A8D5-435154454348"),
                        CollectionsKt.listOf(new CharacteristicField(new Range(0, 1), DataFormat.INT8, BikeDataKind.ecuLockOnOff))
                ),
                new CharacteristicGroup(
                        "erlLockOnOff",
                        UUID.fromString("003065A4-10A4-11E8-A8D5-435154454348"),
                        CollectionsKt.listOf(new CharacteristicField(new Range(0, 1), DataFormat.INT8, BikeDataKind.erlLockOnOff))
                ),
                new CharacteristicGroup(
                        "changeSupportMode",
                        UUID.fromString("003065A4-10A5-11E8-A8D5-435154454348"),
                        CollectionsKt.listOf(new CharacteristicField(new Range(0, 1), DataFormat.INT8, BikeDataKind.changeSupportMode))
                ),
                new CharacteristicGroup(
                        "digitalIOOnOff",
                        UUID.fromString("003065A4-10A6-11E8-A8D5-435154454348"),
                        CollectionsKt.listOf(new CharacteristicField(new Range(0, 1), DataFormat.INT8, BikeDataKind.digitalIOOnOff))
                ),
                new CharacteristicGroup(
                        "36VLightsOnOff",
                        UUID.fromString("003065A4-10A9-11E8-A8D5-435154454348"),
                        CollectionsKt.listOf(new CharacteristicField(new Range(0, 1), DataFormat.INT8, BikeDataKind.thirtySixVLightsOnOff))
                ),
                new CharacteristicGroup(
                        "batteryLockOpenClose",
                        UUID.fromString("003065A4-10AA-11E8-A8D5-435154454348"),
                        CollectionsKt.listOf(new CharacteristicField(new Range(0, 1), DataFormat.INT8, BikeDataKind.batteryLockOpenClose))
                )
        );


    }


    // Each command maps to the characteristic at the same position in the list.
    private final void writeSetting(BikeCommand command, int value) {

        // Each case uses a fixed index into characteristics, for example ECULockOnOff uses index
        // 2, the ecuLockOnOff group. A command with no case here writes nothing, and a null
        // command throws NullPointerException, as switching on a null enum does.
        switch (command) {
            case BikeOnOff:
                this.writeValue(BikeControl.characteristics.get(0), value);
                break;
            case LightsOnOff:
                this.writeValue(BikeControl.characteristics.get(1), value);
                break;
            case ECULockOnOff:
                this.writeValue(BikeControl.characteristics.get(2), value);
                break;
            case ERLLockOnOff:
                this.writeValue(BikeControl.characteristics.get(3), value);
                break;
            case ChangeSupportMode:
                this.writeValue(BikeControl.characteristics.get(4), value);
                break;
            case DigitalIOOnOff:
                this.writeValue(BikeControl.characteristics.get(5), value);
                break;
            case ThirtySixVLightsOnOff:
                this.writeValue(BikeControl.characteristics.get(6), value);
                break;
            case BatteryLockOpenClose:
                this.writeValue(BikeControl.characteristics.get(7), value);
                break;
        }
    }

    /**
     * Writes one integer to the characteristic's UUID without waiting for the result; success and
     * failure are only seen in the callbacks below.
     */
    private final void writeValue(CharacteristicGroup characteristic, int value) {

        // Only an explicit FALSE stops the write, so a null result from isConnected still goes on
        // to the write.
        if (Boolean.FALSE.equals(BikeControl.connection.isConnected())) {
            return;
        }

        // toByteArray gives the shortest big-endian two's complement form: 0 becomes {0} and 1
        // becomes {1}, so the setters always send one byte, while 200 would become {0, -56}, two
        // bytes.
        byte[] bytes = BigInteger.valueOf(value).toByteArray();



        // subscribeOn moves the BLE write onto the io thread pool so the calling thread is not
        // blocked.
        io.reactivex.Observable<byte[]> single = BikeControl.connection.writeCharacteristic(characteristic.getUuid(), bytes).subscribeOn(Schedulers.io());


        if (single != null) {
            // Callbacks are moved to the main thread, so the log and disconnect handling below run
            // there.
            io.reactivex.Observable<byte[]> observed = single.observeOn(AndroidSchedulers.mainThread());

            if (observed != null) {
                Disposable disposable = observed.subscribe(
                        response -> {
                            // Only the first byte is logged, which for the 0 and 1 values sent by
                            // the setters is the whole payload.
                            Log.d("write success:", characteristic.getUuid() + " - " + bytes[0]);
                        },
                        e -> {
                            // A disconnect is pushed to the client's disconnect subject so that
                            // its listeners can react; every other error is only logged.
                            if (e instanceof BleDisconnectedException) {
                                BleClientHolder.INSTANCE.getClient().getDisconnectSubject().onNext(e);
                            }

                            Log.e("write error", e.toString());
                        }
                );

                if (disposable != null) {
                    // Adding the subscription to the client's composite ties its lifetime to the
                    // client, so disposing that composite cancels writes still in flight.
                    CompositeDisposable composite = connection.getDisposables();

                    if (composite != null) {
                        composite.add(disposable);
                    }
                }
            }
        }
    }

    /**
     * The mapping is inverted: true writes 0 and false writes 1 to the bikeOnOff characteristic at
     * index 0.
     */
    public final void setBikeOnOff(boolean input) {
        writeSetting(BikeCommand.BikeOnOff, input ? 0 : 1);
    }

    /**
     * Uses the same inverted mapping as setBikeOnOff, writing to the ecuLockOnOff characteristic
     * at index 2.
     */
    public final void setEcuLockOnOff(boolean input) {
        writeSetting(BikeCommand.ECULockOnOff, input ? 0 : 1);
    }
}
