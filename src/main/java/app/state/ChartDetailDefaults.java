/*
 * Builds the starting chart state: idle, monthly interval, no chart type, base and start dates at
 * the current time, end date from StatisticsMiddleware.addInterval, five empty lists and no error.
 */
package app.state;

import app.middleware.StatisticsMiddleware;
import kotlin.collections.CollectionsKt;

import java.util.Date;

public final class ChartDetailDefaults {
    public static final ChartDetailState initialState() {
        return new ChartDetailState(false, false, Period2.MONTH, null, new Date(), new Date(), StatisticsMiddleware.addInterval(new Date(), Period2.MONTH, true),
                CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), null);
    }
}
