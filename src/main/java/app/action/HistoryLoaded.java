/*
 * Immutable action carrying the requested period's battery samples as one list of
 * CTBatteryStatisticsModel, stored by reference, not copied, and returned by getList.
 */
package app.action;

import com.privalio.drarorio.sdk.data.CTBatteryStatisticsModel;
import java.util.List;
import org.rekotlin.Action;

/**
 * The battery samples of the requested period arrived.
 */
public final class HistoryLoaded implements Action {

    private final List<CTBatteryStatisticsModel> list;

    public HistoryLoaded(List<CTBatteryStatisticsModel> list) {
        this.list = list;
    }

    public final List<CTBatteryStatisticsModel> getList() {
        return this.list;
    }
}
