/*
 * A middleware that loads chart statistics for the currently selected bike in response to three
 * actions, and passes every action on. Each load works out the period that contains a base date
 * and fetches that period and the ones before and after it in parallel. It combines the three
 * lists into a ChartDataPackage and dispatches it in UpdateSettingsAction. The date extensions
 * align a date to the start of its day, week or month and step it by one interval through
 * Period2.calendarField.
 */
@file:JvmName("StatisticsMiddleware")
package app.middleware

import app.action.FlagAction
import app.action.RequestLocationsAction
import app.action.TroubleshootingUpdateAction
import app.action.UpdateSettingsAction
import org.rekotlin.Action as AppAction
import app.actions.AppState
import app.actions.AppStore
import app.analytics.Analytics
import app.analytics.TrackingEvent
import app.api.StatisticsRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.state.ChartDataPackage
import com.privalio.drarorio.sdk.data.Statistic
import app.state.Period2
import io.reactivex.Observable
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Period
import java.util.Calendar
import java.util.Date

/**
 * The state getter is unused. State is read through AppStore.store.state instead.
 */
@get:JvmName("getMiddleware")
val statisticsMiddleware = { dispatch: (AppAction) -> Unit, _: () -> AppState? ->
    { next: (AppAction) -> Unit ->
        { action: AppAction ->
            when (action) {
                is RequestLocationsAction -> {
                    // The first request shows the month containing today.
                    loadStatistics(Date(), Period2.MONTH, dispatch)
                }
                is TroubleshootingUpdateAction -> {
                    // Keeps the current base date and switches to the new interval.
                    loadStatistics(AppStore.store.state.chartDetailState.baseDate, action.update, dispatch)
                }
                is FlagAction -> {
                    val state = AppStore.store.state.chartDetailState
                    // The flag steps the base date one interval forward when true and back when
                    // false.
                    val date = state.baseDate.addInterval(state.interval, action.flag)
                    val period = Period(LocalDate.fromDateFields(date.getIntervalStart(state.interval)), LocalDate.fromDateFields(Date()))
                    // The span is approximated from the start of the shown period to today. For
                    // example, 1 month, 2 weeks and 3 days gives 30 + 14 + 3 = 47; years are not
                    // counted.
                    val days = (period.months * 30) + (period.weeks * 7) + period.days
                    Analytics.track(TrackingEvent.BIKE_STATISTICS_DATE_PICKING, mapOf("days" to days))
                    loadStatistics(date, state.interval, dispatch)
                }
            }

            next(action)
        }
    }
}

fun loadStatistics(baseDate: Date, interval: Period2, dispatch: (AppAction) -> Unit) {
    // Without a selected bike, nothing is fetched.
    val bike = AppStore.store.state.bikeState.selected ?: return
    val currentStartDate = baseDate.getIntervalStart(interval)
    val currentEndDate = baseDate.getIntervalEnd(interval)
    val oneBeforeStartDate = currentStartDate.addInterval(interval, false)
    val oneBeforeEndDate = oneBeforeStartDate.getIntervalEnd(interval)
    val oneLaterStartDate = currentStartDate.addInterval(interval, true)
    // Unlike the other two ends, this one lands on the start of the period after next instead of
    // one millisecond before it.
    val oneLaterEndDate = oneLaterStartDate.addInterval(interval, true)

    val creationDate = bike.creationDate
    // If the whole period ends before the bike was created, it reloads around the creation date.
    // If the period starts in the future, it reloads around today.
    if (creationDate != null && creationDate.after(currentEndDate)) {
        loadStatistics(creationDate, interval, dispatch)
        return
    } else if (Date().before(currentStartDate)) {
        loadStatistics(Date(), interval, dispatch)
        return
    }


    // zip emits once all three requests return; the first lambda argument is the previous period.
    Observable.zip(StatisticsRepository().fetchStatistics(bike.id.toInt(),
                                                          interval.type,
                                                          oneBeforeStartDate,
                                                          oneBeforeEndDate),
                   StatisticsRepository().fetchStatistics(bike.id.toInt(),
                                                          interval.type,
                                                          currentStartDate,
                                                          currentEndDate),
                   StatisticsRepository().fetchStatistics(bike.id.toInt(),
                                                          interval.type,
                                                          oneLaterStartDate,
                                                          oneLaterEndDate),
                   { range: List<Statistic>, current: List<Statistic>, oneLater: List<Statistic> ->
                       ChartDataPackage(baseDate, currentStartDate, currentEndDate, range, current, oneLater)
                   })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ dispatch(UpdateSettingsAction(it)) }, { it.printStackTrace() }).let { AppStore.disposables.add(it) }
}

fun Date.getIntervalStart(interval: Period2): Date {
    // Truncates to midnight in the default time zone. MONTH moves to day 1, and WEEK moves to
    // Joda's day 1, which is Monday, so a Wednesday maps to the Monday of its week.
    var d = DateTime(this).withTimeAtStartOfDay()

    when (interval) {
        Period2.MONTH -> {
            d = d.withDayOfMonth(1)
        }
        Period2.WEEK  -> {
            d = d.withDayOfWeek(1)
        }
        Period2.DAY   -> {
            // no changes
        }
    }

    return d.toDate()
}

fun Date.getIntervalEnd(interval: Period2): Date {
    // The end is one millisecond before the next interval starts, so a MONTH interval ends at
    // 23:59:59.999 on its last day.
    return getIntervalStart(interval).addInterval(interval, true).let { Date(it.time - 1) }
}

fun Date.addInterval(interval: Period2, add: Boolean): Date {
    // A Calendar in the default zone steps the date by one calendarField unit and keeps its time
    // of day.
    return Calendar.getInstance().apply { time = this@addInterval; this.add(interval.calendarField, if (add) 1 else -1) }.time
}
