/*
 * Fetches ride statistics for a bike over a time range. It formats both dates as text with a
 * numeric offset and passes the device's time zone id along with the ride type value.
 */
package app.api;

import com.privalio.drarorio.sdk.calls.CntRestCalls;
import com.privalio.drarorio.sdk.data.Statistic;

import drarorio.facade.RestKit;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import model.RideType;

public final class StatisticsRepository {

    private final String formatDate(Date date) {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class; the pattern
        // renders in the default zone with an offset such as +0100, and Locale.US keeps the digits
        // ASCII.
        String formatted = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)).format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    public final Observable<List<Statistic>> fetchStatistics(int bikeId, RideType type,
                                                             Date from, Date till) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(till, "till");
        // The server gets the device's default zone id as sent here, alongside the formatted
        // dates.
        String timeZoneId = TimeZone.getDefault().getID();
        // Map the legacy zone id to its current name
        if (Intrinsics.areEqual(timeZoneId, "Asia/Calcutta")) {
            timeZoneId = "Asia/Kolkata";
        }
        CntRestCalls calls = RestKit.accessor.getCalls();
        String typeValue = type.getValue();
        // getID is a platform call, so this asserts non-null before passing the id on, throwing
        // otherwise.
        Intrinsics.checkNotNull(timeZoneId);
        return calls.fetchStatisticsWithBikeId(bikeId, typeValue, formatDate(from),
            formatDate(till), timeZoneId);
    }
}
