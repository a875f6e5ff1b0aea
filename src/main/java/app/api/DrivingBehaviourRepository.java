/*
 * Loads driving-behaviour entries for one bike or for all bikes, over a date range and report
 * type, and folds each returned list into a single report. Both public fetches format the bounds
 * the same way and send the type's API value. They then map every emitted list through one shared
 * aggregation step. The report keeps the raw entries alongside the summed totals and the averaged
 * speed and power values.
 */
package app.api;

import com.privalio.drarorio.sdk.data.CTDrivingBehaviourModel;
import com.privalio.drarorio.sdk.data.CTDrivingBehaviourReportModel;

import drarorio.facade.RestKit;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import enums.DrivingReportType;

import kotlin.collections.CollectionsKt;

public final class DrivingBehaviourRepository {
    /**
     * A new formatter is made per call. The pattern gives seconds precision plus a numeric zone
     * offset in the default time zone, with US locale formatting.
     */
    private final String formatDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        return formatter.format(date);
    }

    public final Observable<CTDrivingBehaviourReportModel> fetchDrivingBehaviour2(int bikeId, Date from, Date till, DrivingReportType type) {
        // The report type is sent as its API value rather than its enum name.
        Observable<List<CTDrivingBehaviourModel>> observable = RestKit.accessor.getCalls().fetchDrivingBehaviour(bikeId, formatDate(from), formatDate(till), type.getApiValue());
        // Each emitted list is aggregated on its own, so every emission yields a fresh report
        // object.
        return observable.map(it -> {
            return aggregateReport(it);
        });
    }

    /**
     * Counts, calories, distance, CO2 and shift advice are summed over all entries. Speeds and
     * power values are collected and handed to CollectionsKt.averageOfInt. With an empty list the totals keep the
     * model's initial values.
     */
    private final CTDrivingBehaviourReportModel aggregateReport(List<CTDrivingBehaviourModel> report) {
        CTDrivingBehaviourReportModel reportWrapper = new CTDrivingBehaviourReportModel();
        ArrayList<Integer> speed = new ArrayList();
        ArrayList<Integer> power = new ArrayList();
        for (CTDrivingBehaviourModel driving : report) {
            // Entries are appended to the report's grouped list in the order the response lists
            // them.
            reportWrapper.getGroupedItem().add(driving);
            // Totals grow by plain addition per entry; for example, two entries with 2 and 3 rides
            // give a total of 5 rides.
            reportWrapper.setTotalRides(reportWrapper.getTotalRides() + driving.getNumRides());
            reportWrapper.setCaloriesBurned(reportWrapper.getCaloriesBurned() + driving.getCaloriesBurned());
            reportWrapper.setTotalDistance(reportWrapper.getTotalDistance() + driving.getDistance());
            reportWrapper.setTotalCarbonDioxide(reportWrapper.getTotalCarbonDioxide() + driving.getCarbonDioxide());
            reportWrapper.setShiftAdvice(reportWrapper.getShiftAdvice() + driving.getShiftAdvice());
            speed.add(driving.getAverageSpeed());
            power.add(driving.getAvgPowerDistribution());
        }
        // Averages are taken only after the loop, once every entry's speed and power value has
        // been collected.
        reportWrapper.setAverageSpeed(CollectionsKt.averageOfInt(speed));
        reportWrapper.setAvgPowerDistribution(CollectionsKt.averageOfInt(power));
        return reportWrapper;
    }

    public final Observable<CTDrivingBehaviourReportModel> fetchGlobalDrivingBehaviour2(Date from, Date till, DrivingReportType type) {
        Observable<List<CTDrivingBehaviourModel>> observable = RestKit.accessor.getCalls().fetchGlobalDrivingBehaviour(formatDate(from), formatDate(till), type.getApiValue());
        // Uses the same aggregation as the per-bike fetch, but without a bike id, so the report
        // covers the global data the endpoint returns.
        return observable.map(it -> {
            return aggregateReport(it);
        });
    }
}
