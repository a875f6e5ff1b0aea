package characteristic;

import android.util.Range;

import format.DataFormat;
import model.BikeDataKind;

/**
 * One value inside a characteristic: its byte range (both ends included), its encoding and what it
 * is.
 */
public final class CharacteristicField {

    private final Range<Integer> range;
    private final DataFormat format;
    private final BikeDataKind kind;

    public CharacteristicField(Range<Integer> range, DataFormat format, BikeDataKind kind) {
        this.range = range;
        this.format = format;
        this.kind = kind;
    }

    public final Range<Integer> getRange() {
        return range;
    }

    public final DataFormat getFormat() {
        return format;
    }

    public final BikeDataKind getKind() {
        return kind;
    }
}
