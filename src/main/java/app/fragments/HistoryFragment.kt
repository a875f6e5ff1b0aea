/*
 * Shows a list of history filters in a recycler view and turns the chosen filters into a
 * `FilterQuery` dispatched to the shared store. The start date begins as the store's route date
 * and can be changed through a date picker. A new date is passed straight to the adapter. Each
 * selection change re-checks the selected count against `filterLimit` to enable or disable the
 * apply button. Applying logs one analytics event per selected tag, dispatches the query and then
 * leaves the screen.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.action.FilterQuery
import app.actions.AppStore
import app.analytics.Analytics
import app.analytics.TrackingEvent
import app.base2.BaseFragment
import app.databinding.RecyclerCardBinding
import listeners.FilterSelectionListener
import app.filters.ItemActions
import app.history.HistoryFilterAdapter
import app.onboarding.FilterOnboardingModel
import animation.ViewAnimations
import org.joda.time.LocalDate
import org.joda.time.Period
import java.util.Date

class HistoryFragment : BaseFragment<Any>(), ItemActions, FilterSelectionListener {

    private var binding: RecyclerCardBinding? = null
    private var adapter: HistoryFilterAdapter? = null

    /**
     * Passed to the adapter together with `startDate` when the recycler is built, so a rebuilt
     * view keeps a date picked earlier.
     */
    private var dateChanged = false
    private var startDate = AppStore.getStore().state.locationHistoryFilterState.routeDate
    private var filterLimit = 2

    /**
     * A null list counts as zero selected, so it passes; with the limit of 2, three selected items
     * fail.
     */
    private fun isWithinFilterLimit(items: List<FilterOnboardingModel>?): Boolean =
        (items?.count { it.selected } ?: 0) <= filterLimit

    private fun onDateChanged(newStartDate: Date?) {
        // A null date from the picker keeps the current date but still marks the date as changed.
        this.startDate = newStartDate ?: this.startDate
        this.dateChanged = true
        this.adapter?.updateSelectedDate(startDate)
    }

    override fun onOpenDatePicker() {
        // The picker opens only when the store holds a bike with a creation date, and only if
        // `newInstance` returns a fragment; otherwise the tap does nothing.
        AppStore.getStore().state.bikeState.bike?.creationDate?.let { bikeCreationDate ->
            DatePickerFragment.Companion
                .newInstance(startDate, bikeCreationDate) { onDateChanged(it) }
                ?.also { targetFragment ->
                    ViewAnimations().showFragmentAnimated(
                        requireActivity(),
                        R.id.container,
                        targetFragment,
                        "com.privalio.component.history.cards"
                    )
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerCardBinding.inflate(inflater, container, false)
        setupRecycler()
        return binding?.root
    }

    private fun setupRecycler() {
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_alpha)?.also {
                    this.setDrawable(it)
                }
            }

        // Built from the current field values, so this must run after any earlier `onDateChanged`
        // call has updated them.
        adapter = HistoryFilterAdapter(requireContext(), this, startDate, dateChanged)
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(dividerItemDecoration)
            // The qualified name is needed here because inside `apply`, a bare `adapter` means the
            // recycler view's own property.
            adapter = this@HistoryFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(this)
    }

    // Enables the apply action only while the selection stays within the filter limit
    override fun onSelectionChanged() {
        binding?.apply {
            val isWithinFilterLimit = this@HistoryFragment.isWithinFilterLimit(adapter?.items)
            actionButton.isEnabled = isWithinFilterLimit
            titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isWithinFilterLimit) R.color.white else R.color.colorGrey15
                )
            )
            // The container is visible only while the selection is over the limit, which is the
            // reverse of the button's enabled state.
            container.visibility = if (isWithinFilterLimit) View.GONE else View.VISIBLE
        }
    }

    override fun applyFilters() {
        adapter?.items?.let { items ->
            items
                .filter { it.selected }
                .forEach {
                    // Items with no tag, or with a tag not listed below, send no event but are
                    // still considered for the dispatched query.
                    it.tag?.tag?.let { tag ->
                        when (tag) {
                            "route" -> {
                                val period =
                                    Period(LocalDate.fromDateFields(startDate), LocalDate.fromDateFields(Date()))
                                // The day count comes from the months, weeks and days of the
                                // period, taking a month as 30 days: one month, two weeks and
                                // three days gives 30 + 14 + 3 = 47.
                                val days = period.months * 30 + period.weeks * 7 + period.days
                                Analytics.track(
                                    TrackingEvent.LOCATION_HISTORY_DATE_PICKING,
                                    mapOf("days" to days)
                                )
                                Analytics.track(TrackingEvent.ROUTE_FILTER_ACTIVATED)
                            }
                            "range" -> Analytics.track(TrackingEvent.RANGE_FILTER_ACTIVATED)
                            "dealer" -> Analytics.track(TrackingEvent.DEALERS_FILTER_ACTIVATED)
                            "geofence" -> Analytics.track(TrackingEvent.GEOFENCES_FILTER_ACTIVATED)
                        }
                    }
                }

            // Bike id falls back to 0 when no bike is loaded; only the non-null tags of the
            // selected items are sent.
            AppStore.getStore()
                .dispatch(
                    FilterQuery(
                        items.filter { it.selected }.mapNotNull { it.tag },
                        AppStore.getStore().state.bikeState.bike?.id ?: 0,
                        startDate
                    )
                )
        }

        // The back-stack pop is skipped when the fragment is no longer attached, because
        // `requireActivity` would throw.
        if (isAdded) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    companion object {
        fun newInstance() = HistoryFragment().apply {
            arguments = Bundle()
        }
    }
}
