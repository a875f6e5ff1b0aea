package listeners;

import com.privalio.drarorio.sdk.data.Statistic;

import java.util.List;

/**
 * The health statistics screen: the loaded statistics, or the error that stopped loading.
 */
public interface StatisticsLoadListener {
    void onStatisticsLoaded(List<Statistic> statistics);

    void onError(Throwable t);
}
