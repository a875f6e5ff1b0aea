/*
 * Reads a fixed set of bike identification and configuration characteristics over BLE and
 * publishes them together as one map of strings. readAllStats clears the shared statsValues map
 * and starts one read per CharacteristicGroup. Each result arrives on the main thread in
 * onStatsRead, which decodes the bytes with ValueConverter using the format of the group's first
 * field and stores the text under that field's kind. Once the map holds one entry per group, the
 * whole map is emitted through statsSubject. Read failures go to onStatsError, which forwards
 * disconnects to the client's disconnect subject.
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

import conversion.ValueConverter;

import format.DataFormat;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import model.BikeDataKind;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BikeStatsReader {

    public static final BikeStatsReader INSTANCE = new BikeStatsReader();
    private static final BleClient connection = BleClientHolder.INSTANCE.getClient();
    /**
     * A PublishSubject emits only to current subscribers, so a caller must subscribe through
     * getStatsSubject before calling readAllStats to receive that round's map.
     */
    private static PublishSubject<HashMap<String, String>> statsSubject;

    /**
     * The same map instance is filled, emitted and cleared on every round, so a subscriber that
     * keeps the emitted map will see it emptied by the next readAllStats.
     */
    private static HashMap<String, String> statsValues = new HashMap<>();
    private static List<CharacteristicGroup> characteristics;

    static {
        statsSubject = PublishSubject.create();
    }

    static {
        // Ten groups, each with one field: ASCII text for names, serial numbers and versions, and
        // INT16 for design capacity and wheel diameter. Each field's kind becomes its key in
        // statsValues, so kinds must stay distinct or the size check in onStatsRead can never
        // reach the list size.
        List<CharacteristicGroup> characteristicGroup = CollectionsKt.listOf(
                new CharacteristicGroup("bikeType", UUID.fromString("003065A4-1021-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicField(new Range(0, 14), DataFormat.ASCII, BikeDataKind.bikeType))),
                new CharacteristicGroup("bikeSerialNumber", UUID.fromString("003065A4-1022-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicField(new Range(0, 29), DataFormat.ASCII, BikeDataKind.bikeSerialNumber))),
                new CharacteristicGroup("batterySerialNumber", UUID.fromString("003065A4-1023-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicField(new Range(0, 29), DataFormat.ASCII, BikeDataKind.batterySerialNumber))),
                new CharacteristicGroup("bikeSoftwareVersion", UUID.fromString("003065A4-1024-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicField(new Range(0, 14), DataFormat.ASCII, BikeDataKind.bikeSoftwareVersion))),
                new CharacteristicGroup("controllerSoftwareVersion", UUID.fromString("003065A4-1025-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicField(new Range(0, 14), DataFormat.ASCII, BikeDataKind.controllerSoftwareVersion))),
                new CharacteristicGroup("displaySoftwareVersion", UUID.fromString("003065A4-1026-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicField(new Range(0, 14), DataFormat.ASCII, BikeDataKind.displaySoftwareVersion))),
                new CharacteristicGroup("bikeDesignCapacity", UUID.fromString("003065A4-1027-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicField(new Range(0, 1), DataFormat.INT16, BikeDataKind.bikeDesignCapacity))),
                new CharacteristicGroup("wheelDiameter", UUID.fromString("003065A4-1028-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicField(new Range(0, 1), DataFormat.INT16, BikeDataKind.wheelDiameter))),
                new CharacteristicGroup("bleVersion", UUID.fromString("003065A4-1029-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicField(new Range(0, 14), DataFormat.ASCII, BikeDataKind.bleVersion))),
                new CharacteristicGroup("airVersion", UUID.fromString("003065A4-1030-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicField(new Range(0, 14), DataFormat.ASCII, BikeDataKind.airVersion)))
        );

        characteristics = characteristicGroup;
    }


    private BikeStatsReader() {

    }

    public final PublishSubject<HashMap<String, String>> getStatsSubject() {
        return statsSubject;
    }

    /**
     * Stores one decoded reading and emits the full map once every group has reported.
     */
    private static final void onStatsRead(CharacteristicGroup characteristic, byte[] data) {
        Log.d(String.valueOf(data), "readstats");
        // Kotlin's first throws NoSuchElementException on an empty list, so every group needs at
        // least one field; the null checks only catch a null element or format.
        CharacteristicField keyField = CollectionsKt.first(characteristic.getFields());
        if (keyField != null) {
            DataFormat format = keyField.getFormat();

            if (format != null) {
                HashMap<String, String> map = statsValues;

                CharacteristicField field = CollectionsKt.first(characteristic.getFields());

                // Key is the kind's string form; if the field were null, String.valueOf would
                // produce the key "null".
                String key = String.valueOf(field != null ? field.getKind() : null);

                map.put(key, ValueConverter.convert(format, data));

                // Publishes the collected values once every characteristic has been read.
                if (statsValues.size() == characteristics.size()) {
                    // With ten groups, emission happens when the tenth distinct key arrives, in
                    // whatever order the reads complete. If any read fails, that round ends with
                    // fewer than ten entries and nothing is emitted.
                    statsSubject.onNext(statsValues);
                }
            }
        }
    }


    /**
     * Error callback for every read started by readAllStats.
     */
    private static final void onStatsError(Throwable e) {
        if (e instanceof BleDisconnectedException) {
            BleClientHolder.INSTANCE.getClient().getDisconnectSubject().onNext(e);
        }
        // The error is logged with its stack trace after any disconnect has been forwarded.
        Log.e("stats fetch error", "", e);
    }

    public final void readAllStats() {
        // As in the write path, only an explicit FALSE from isConnected skips the reads.
        if (Boolean.FALSE.equals(connection.isConnected())) {
            return;
        }
        // Clearing first lets a new round count from zero; without it the map would already be
        // full and the first reading would emit stale values for the other groups.
        statsValues.clear();

        for (CharacteristicGroup characteristic : characteristics) {
            // Every read is started at once without waiting for the previous one, so the results
            // can finish in any order.
            io.reactivex.Observable<byte[]> single = connection.readCharacteristic(characteristic.getUuid()).subscribeOn(Schedulers.io());

            if (single != null) {
                io.reactivex.Observable<byte[]> observed = single.observeOn(AndroidSchedulers.mainThread());

                if (observed != null) {

                    Disposable disposable = observed.subscribe(
                            bs -> {
                                onStatsRead(characteristic, bs);
                            },
                            e -> {
                                onStatsError(e);
                            }

                    );

                    if (disposable != null) {
                        // Subscriptions are kept in the client's composite so that disposing it
                        // cancels reads still pending.
                        CompositeDisposable composite = connection.getDisposables();

                        if (composite != null) {
                            composite.add(disposable);
                        }
                    }
                }
            }
        }
    }
}
