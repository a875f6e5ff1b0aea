/*
 * Fetches a bike's current battery state and its battery statistics over a date range through the
 * REST client. The range bounds are formatted as timestamp strings first.
 */
package app.api;

import com.privalio.drarorio.sdk.data.CTBatteryStatisticsModel;
import com.privalio.drarorio.sdk.data.CTCurrentBatteryStateModel;

import drarorio.facade.RestKit;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BatteryRepository {
    /**
     * Builds a new formatter on every call, so no formatter instance is shared between callers.
     * The output has seconds precision and a numeric zone offset in the default time zone.
     */
    private final String formatDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        return formatter.format(date);
    }

    public final Observable<CTCurrentBatteryStateModel> fetchCurrentBatteryState2(int bikeId) {
        return RestKit.accessor.getCalls().fetchCurrentBatteryState(bikeId);
    }

    public final Observable<List<CTBatteryStatisticsModel>> fetchBatteryStats2(int bikeId, Date from, Date till) {
        // Both bounds go through the same pattern, so from and till always share one string
        // layout.
        return RestKit.accessor.getCalls().fetchBatteryStats(bikeId, formatDate(from), formatDate(till));
    }
}
