/*
 * Store action carrying the loaded Statistic list. The list must be non-null, reported as
 * "payload" otherwise, and getStatistics returns the same reference the sender passed.
 */
package app.action;

import com.privalio.drarorio.sdk.data.Statistic;
import org.rekotlin.Action;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StatisticsLoadedAction implements Action {

    private final List<Statistic> statistics;

    public StatisticsLoadedAction(List<Statistic> statistics) {
        Intrinsics.checkNotNullParameter(statistics, "payload");
        this.statistics = statistics;
    }

    public final List<Statistic> getStatistics() {
        return this.statistics;
    }
}
