/*
 * Lets the user pick a past week. The start and selected dates arrive as epoch milliseconds in the
 * arguments. onViewCreated reads them, loadWeeks builds one model per week from the start date's
 * week up to last week, and the adapter shows the weeks with a range label. Choosing a week stores
 * its date in DashboardActivity.cachedDate, tracks how many days ago the week began, passes the
 * week to any DrivingBehaviourFragment in the activity and pops the back stack; the cached date is
 * cleared on view creation and in onDestroy.
 */
package app.health

import adapters.WeekAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.analytics.TrackingEvent
import app.base2.BaseFragment
import app.base2.SessionState
import app.common.utils.UiUtils
import app.databinding.WeekPickerBinding
import app.level.LevelLayoutHelper
import com.privalio.R
import com.privalio.activity.DashboardActivity
import listeners.WeekPickerContract
import listeners.WeekSelectionListener
import model.WeekPickerModel
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.joda.time.Period
import java.util.Date

class WeekPickerFragment : BaseFragment<Any>(), WeekSelectionListener,
    WeekPickerContract, SessionState {

    /**
     * Both dates default to the time of construction and are replaced from the arguments in
     * onViewCreated.
     */
    private var startDate = Date()
    private var selectedDate = Date()
    private var startLabel: String? = null
    private var endLabel: String? = null
    private var binding: WeekPickerBinding? = null
    private var weekModels = ArrayList<WeekPickerModel>()
    private var adapter: WeekAdapter? = null
    private var selectedRangeLabel : String? = null

    /**
     * Each label pair covers seven days, the base date and the date six days later, so a Monday
     * base gives a Monday to Sunday range. The results are left in startLabel and endLabel for
     * loadWeeks to read.
     */
    private fun formatRangeLabels(baseDate: DateTime) {
        startLabel = UiUtils.formatDate(
            requireContext(),
            R.string.dashboard_week_picker_start,
            baseDate.toDate()
        )
        endLabel = UiUtils.formatDate(
            requireContext(),
            R.string.dashboard_week_picker_start,
            baseDate.plusDays(6).toDate()
        )
    }

    /**
     * The week is chosen by matching week-of-weekyear and year against selectedDate; with no
     * match, the last week in the list is used.
     */
    private fun scrollToSelectedWeek() {
        binding?.let { it ->
            with(it) {
                recyclerView?.let {
                    val selectedModel = weekModels
                        .firstOrNull { week ->
                            DateTime(week.date).weekOfWeekyear().get() == DateTime(selectedDate).weekOfWeekyear()
                                .get()
                                    && DateTime(week.date).year() == DateTime(selectedDate).year()
                        }

                    val selectedPosition = when (selectedModel) {
                        null -> weekModels.size - 1
                        else -> weekModels.indexOf(selectedModel)
                    }

                    it.scrollToPosition(selectedPosition)
                }
            }
        }
    }

    /**
     * The list starts at midnight on the Monday of startDate's week and stops before 23:59:59 on
     * the Monday one week before the current week, so last week is the newest entry and the
     * current week is left out. For example, a startDate two weeks back adds two weeks, and a
     * startDate in the current week adds none.
     */
    private fun loadWeeks() {
        var startDateModel = DateTime(startDate)
            .withDayOfWeek(DateTimeConstants.MONDAY)
            .withTime(0, 0, 0, 0)
        val currentDateModel = DateTime.now()
            .withDayOfWeek(DateTimeConstants.MONDAY)
            .withTime(23, 59, 59, 0)
            .minusWeeks(1)

        while (startDateModel.isBefore(currentDateModel)) {
            formatRangeLabels(startDateModel)
            if (startLabel != null && endLabel != null) {
                weekModels.add(
                    WeekPickerModel(
                        startDateModel.weekOfWeekyear,
                        startLabel!!,
                        endLabel!!,
                        startDateModel.toDate()
                    )
                )

                startDateModel = DateTime(startDateModel).plusWeeks(1)
            }
        }

        // Matching uses exact Date equality, so only a selectedDate at a listed Monday midnight
        // finds a model. Otherwise the label falls back to the newest week, and with no weeks at
        // all both halves interpolate as null.
        val selectedModel = weekModels
            .firstOrNull { it.date == selectedDate }
        val currentWeekModel = weekModels.lastOrNull()

        weekModels = if (weekModels.isEmpty()) {
            ArrayList()
        } else {
            // distinct drops duplicates by WeekPickerModel equality and keeps the order of first
            // occurrence.
            weekModels.distinct().toMutableList() as ArrayList<WeekPickerModel>
        }
        selectedRangeLabel =
            "${selectedModel?.startLabel ?: currentWeekModel?.startLabel} - ${selectedModel?.endLabel ?: currentWeekModel?.endLabel}"
        adapter = WeekAdapter(
            weekModels, this, selectedRangeLabel
        )

        scrollToSelectedWeek()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WeekPickerBinding.inflate(inflater, container, false)
        binding?.root?.let {
            LevelLayoutHelper.applyLevelStyle(
                it,
                requireActivity()
            )
        }
        return binding?.root
    }

    override fun onWeekSelected(weekPickerModel: WeekPickerModel) {
        selectedRangeLabel = "${weekPickerModel.startLabel} - ${weekPickerModel.endLabel}"

        // Stored as the epoch milliseconds of the chosen week's Monday midnight.
        DashboardActivity.cachedDate = weekPickerModel.date.time

        val period = Period(LocalDate.fromDateFields(weekPickerModel.date), LocalDate.fromDateFields(Date()))
        // This is an approximate day count: a period of 1 month, 2 weeks and 3 days gives 30 + 14
        // + 3 = 47.
        val days = period.months * 30 + period.weeks * 7 + period.days

        Analytics.track(
            TrackingEvent.WEEKLY_REPORT_DATE_PICKING,
            mapOf("days" to days as Any)
        )

        // Only a DrivingBehaviourFragment already present in the activity's fragment manager is
        // updated; if none is found, the selection is still cached and tracked.
        val fragment =
            requireActivity().supportFragmentManager.fragments.find { it is DrivingBehaviourFragment }

        (fragment as? DrivingBehaviourFragment)?.setWeek(DateTime(weekPickerModel.date))

        popBackStack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here means the date cached by onWeekSelected lasts only until this fragment is
        // destroyed.
        DashboardActivity.cachedDate = null
    }

    /**
     * Closes the picker and answers true.
     */
    override fun isSignedIn(): Boolean {
        popBackStack()
        return true
    }

    fun popBackStack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.track(TrackingEvent.HEALTH_REPORT_CHOOSING_WEEK)

        // Without arguments, both dates keep their construction-time values.
        arguments?.let {
            startDate = Date(it.getLong(START_DATE))
            selectedDate = Date(it.getLong(SELECTED_DATE))
        }

        DashboardActivity.cachedDate = null
        loadWeeks()

        binding?.let {
            with(it) {
                setHandler(this@WeekPickerFragment)
                recyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@WeekPickerFragment.adapter
                }
            }
        }
    }

    companion object {
        const val START_DATE = "start_date"
        const val SELECTED_DATE = "selected_date"

        /**
         * Both dates are epoch milliseconds, stored under the two keys and read back in
         * onViewCreated.
         */
        fun newInstance(startDate: Long, selectedDate: Long): WeekPickerFragment {
            val args = Bundle().apply {
                putLong(START_DATE, startDate)
                putLong(SELECTED_DATE, selectedDate)
            }
            return WeekPickerFragment().apply {
                arguments = args
            }
        }
    }

}
