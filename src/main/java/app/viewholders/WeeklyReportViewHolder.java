/*
 * Sets up the weekly report button for one bike, and every decision is made in the constructor. It
 * takes the week number of the current week's Monday, reads from app preferences the week in which
 * the report was last seen for this bike, and checks the global ride list in AppStore. From these
 * it enables or disables the report button and shows or hides its icon. Taps go to the
 * ChartNavigator given through setListener.
 */
package app.viewholders;

import app.databinding.WeeklyReportBinding;

import app.common.utils.UiUtils;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.Bike;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

import app.actions.AppState;
import app.actions.AppStore;
import prefs.AppPrefs;
import app.listeners.ReportClickListener;
import listeners.ChartNavigator;

public final class WeeklyReportViewHolder extends RecyclerView.ViewHolder implements ReportClickListener {
    private final WeeklyReportBinding binding;
    private final Bike bike;

    public WeeklyReportViewHolder(WeeklyReportBinding binding, Bike bike) {
        super(binding.getRoot());

        this.binding = binding;
        this.bike = bike;
        binding.setBike(bike);

        // Monday of the current week at 00:00:00, since Joda counts Monday as day 1.
        Date reportTime = DateTime.now().withDayOfWeek(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).toDate();

        Calendar cal = Calendar.getInstance();
        cal.setTime(reportTime);
        // Calendar numbers weeks by the default locale's rules, so this week number can differ
        // from an ISO week.
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        int year = cal.get(Calendar.YEAR);

        // Week in which the report was last seen for this bike, -1 if never
        SharedPreferences pref = AppPrefs.getPrefs(binding.getRoot().getContext());
        int weeklyReportSeenWeek = pref.getInt("weeklyReportSeenWeek" + bike.getId(), -1);

        binding.setListener(this);
        binding.setEnabledState(true);

        // With no rides in the global state the button is disabled and the icon hidden, and the
        // constructor returns before the report state is set or the preference is compared.
        if (((AppState) AppStore.getStore().getState()).getRidesListState().getRides().isEmpty()) {
            binding.reportButton.setEnabled(false);
            binding.reportIcon.setVisibility(View.INVISIBLE);
            return;
        }
        // A report already seen in the current week leaves the button enabled.
        if (week == weeklyReportSeenWeek || week == -1) {
            updateReportState();
            binding.reportButton.setEnabled(true);
            binding.reportIcon.setVisibility(View.VISIBLE);
        } else {
            // The calendar is reused to find the week and year of the bike's start date.
            cal.setTime(UiUtils.INSTANCE.getBikeStartDate(binding.getRoot().getContext(), bike));
            // For example, a last-seen week 5 against a start week 10 in the current year disables
            // the button; a never-seen value of -1 falls to the enabled branch.
            if (weeklyReportSeenWeek != -1 && weeklyReportSeenWeek < cal.get(Calendar.WEEK_OF_YEAR) && year == cal.get(Calendar.YEAR)) {
                // last seen week lies before the bike's start week of the same year
                updateReportState();
                binding.reportButton.setEnabled(false);
                binding.reportIcon.setVisibility(View.INVISIBLE);
            } else {
                updateReportState();
                binding.reportButton.setEnabled(true);
                binding.reportIcon.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Called on every path past the empty-rides check, whichever way the button ends up.
     */
    private void updateReportState() {
        binding.setReportState(true);
    }
    /**
     * Null until setListener is called, so report taps before then do nothing.
     */
    private ChartNavigator listener;

    @Override
    public void onReportClick() {
        if (listener != null) {
            listener.openWeekReport();
        }
    }
    /**
     * Lets the adapter override the enabled state the constructor sets to true.
     */
    public void setEnabledState(boolean enabledState) {
        binding.setEnabledState(enabledState);
    }
    public void setListener(ChartNavigator listener) {
        this.listener = listener;
    }
}
