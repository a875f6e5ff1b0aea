/*
 * A list row that is either a ride or a header, with rideRow telling which field is filled.
 * RowFactory, reached through the static FACTORY, builds each kind with its flag set and leaves
 * the other field null.
 */
package app.rides;

import com.privalio.drarorio.sdk.data.Ride;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListRow {
    public static final ListRow.RowFactory FACTORY = new ListRow.RowFactory((DefaultConstructorMarker)null);
    private Ride ride;
    private String headerText;
    private boolean rideRow;

    public final Ride getRide() {
        return this.ride;
    }

    public final void setRide(Ride value) {
        this.ride = value;
    }

    public final String getHeaderText() {
        return this.headerText;
    }

    public final void setHeaderText(String value) {
        this.headerText = value;
    }

    public final boolean isRideRow() {
        return this.rideRow;
    }

    public final void setRideRow(boolean value) {
        this.rideRow = value;
    }

    public static final class RowFactory {
        /**
         * Rejects a null ride, then marks the row as a ride row; headerText stays null.
         */
        public final ListRow fromRide(Ride row) {
            Intrinsics.checkNotNullParameter(row, "row");
            ListRow rideRow = new ListRow();
            rideRow.setRide(row);
            rideRow.setRideRow(true);
            return rideRow;
        }

        /**
         * Rejects a null header and marks the row as a header row; ride stays null.
         */
        public final ListRow fromHeader(String header) {
            Intrinsics.checkNotNullParameter(header, "header");
            ListRow headerRow = new ListRow();
            headerRow.setHeaderText(header);
            headerRow.setRideRow(false);
            return headerRow;
        }

        private RowFactory() {
        }

        /**
         * Public constructor taking an ignored marker, so FACTORY can be built without the private
         * constructor; it is called with null.
         */
        public RowFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
