/*
 * Shows a list of statistic sections in a RecyclerView. When the view is created, the presenter
 * supplies the bike and an adapter is built over the shared sections and statistics lists. The
 * sections are then laid out for the enabled features with random per-day placeholder values, and
 * the adapter is put into a loading state before the presenter is attached. The presenter reports
 * back through onStatisticsLoaded or onError, the adapter's chart and week-report callbacks open
 * further screens through LevelLayoutHelper, and the presenter is detached in onDestroy.
 */
package app.health

import adapters.StatisticsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.base2.BaseFragment
import app.databinding.RecyclerListBinding2
import app.features.FeatureManager
import app.level.LevelLayoutHelper
import app.state.ChartType
import app.ui.statistics.StatisticsPresenter
import com.privalio.R
import com.privalio.activity.DashboardActivity
import com.privalio.drarorio.sdk.data.Bike
import com.privalio.drarorio.sdk.data.Statistic
import listeners.ChartNavigator
import listeners.StatisticsLoadListener
import app.model.SectionData
import model.StatisticSection
import org.joda.time.DateTime

class StatisticsFragment : BaseFragment<Any>(), StatisticsLoadListener, ChartNavigator {

    companion object {
        fun newInstance(): StatisticsFragment {
            return StatisticsFragment()
        }
    }

    /**
     * Days in the month that is current when the fragment is built, for example 28 in a non-leap
     * February; this sets how many placeholder values each chart gets.
     */
    private val daysInMonth = DateTime.now().dayOfMonth().maximumValue

    /**
     * These lists are handed to the adapter and sections by reference. They are later cleared and
     * refilled in place, never reassigned.
     */
    private val sections = ArrayList<StatisticSection>()
    private var presenter: StatisticsPresenter? = null
    private var binding: RecyclerListBinding2? = null
    private var statistics = ArrayList<Statistic>()
    private var adapter: StatisticsAdapter? = null
    private var bike: Bike? = null
    private var caloriesValues = ArrayList<Int>()
    private var speedValues = ArrayList<Int>()
    private var distanceValues = ArrayList<Int>()
    private var co2Values = ArrayList<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerListBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("health.dashboard")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).onSyncChanged(false)
        subscribeKeyboard()

        presenter = StatisticsPresenter().also {
            bike = it.getBike()
        }

        // Without a bike from the presenter, no adapter is created and the RecyclerView is given a
        // null adapter.
        bike?.let {
            adapter = StatisticsAdapter(sections, this, statistics, it)
        }

        binding?.let {
            with(it) {
                setAdapter(this@StatisticsFragment)
                recyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@StatisticsFragment.adapter
                }

                buildSections()

                // Sections are built before the adapter is told to show its loading state, so the
                // first redraw already includes them.
                this@StatisticsFragment.adapter?.setLoading(true)
                this@StatisticsFragment.adapter?.notifyDataSetChanged()
            }
        }

        // Attached last, so any result delivered to onStatisticsLoaded finds the adapter and
        // sections already in place.
        presenter?.attach(this)
    }

    override fun openWeekReport() {
        LevelLayoutHelper.showLevel(
            requireActivity(),
            DrivingBehaviourFragment(),
            "com.privalio.StatisticWeekReportFragment"
        )
    }

    override fun openChart(title: String) {
        LevelLayoutHelper.showLevel(
            requireActivity(),
            StatisticsBarChartFragment.Companion.newInstance(title),
            "com.privalio.StatisticChartFragment"
        )
    }

    /**
     * Each incoming statistic adds one value to each of the four metric lists, in input order.
     * Clearing first means a repeated load replaces earlier values, the random placeholders
     * included, instead of appending to them.
     */
    override fun onStatisticsLoaded(statistics: List<Statistic>) {
        this.statistics.clear()
        caloriesValues.clear()
        speedValues.clear()
        distanceValues.clear()
        co2Values.clear()

        this.statistics.addAll(statistics)
        for (statistic in statistics) {
            caloriesValues.add(statistic.calories)
            speedValues.add(statistic.averageSpeed)
            distanceValues.add(statistic.distance)
            co2Values.add(statistic.co2)
        }

        adapter?.setLoading(false)
        adapter?.notifyDataSetChanged()
    }

    // Fills one random placeholder value per day of the current month
    private fun fillDailyValues(
        values: ArrayList<Int>,
        min: Int,
        max: Int
    ) {
        values.clear()
        for (day in 1..daysInMonth) {
            // Both range bounds are inclusive, so with min 1 and max 100 every value lies between
            // 1 and 100.
            values.add((min..max).random())
        }
    }

    /**
     * The list always starts with one empty section; if the feature manager or its supportFeature
     * is null, that empty section is the only one.
     */
    private fun buildSections() {
        sections.clear()
        sections.add(StatisticSection.factory.empty())

        FeatureManager.Companion.getInstance()?.supportFeature?.let {
            with(it) {
                addSection(isCalories, ChartType.CALORIES, R.string.bike_metric_calories, caloriesValues)
                addSection(isSpeed, ChartType.SPEED, R.string.view_statistics_average_speed, speedValues, 100)
                addSection(isDistance, ChartType.DISTANCE, R.string.dashboard_section_per_right_entry_2, distanceValues, 1200)
                addSection(isCo2, ChartType.CO2, R.string.bike_metric_co2_reduction, co2Values, 800)
            }
        }
    }

    /**
     * A disabled feature adds nothing. Calories uses the default ceiling of 1000, while speed,
     * distance and CO2 pass 100, 1200 and 800.
     */
    private fun addSection(
        visible: Boolean,
        type: ChartType,
        titleResId: Int,
        values: ArrayList<Int>,
        maxValue: Int = 1000
    ) {
        if (!visible) return

        fillDailyValues(values, 1, maxValue)
        sections.add(StatisticSection.factory.create(SectionData(getString(titleResId), values, type)))
    }

}
