package app.ui.comparison;

import app.state.Period2;

import com.privalio.drarorio.sdk.data.Statistic;

import java.util.Date;
import java.util.List;

/**
 * The statistics comparison screen as its presenter and chart binding see it: the presenter hands it the loaded
 * intervals, the average and top values with their change, the loading state and the bike's creation date; the
 * binding's previous and next buttons call onLoadingEnded and onLoadingStarted.
 */
public interface ComparisonView {
    void onStatisticsLoaded(List<Statistic> previousIntervalData, List<Statistic> currentIntervalData,
                            List<Statistic> preBars, List<Statistic> postBars,
                            Period2 interval, Date startDate, Date endDate);

    void onPresenterDetached();

    void onLoadingEnded();

    void onLoadingStarted();

    void onAverageUpdated(double average, String incrementalAverage);

    void onTopValueUpdated(double topValue, String incrementalTop);

    void onEmptyStateChanged(boolean loading);

    void onDateSelected(Date date);
}
