/*
 * Builds the health list from StatisticSection entries. An empty section becomes the weekly report
 * holder, which gets the bike, and any other section becomes a bar chart holder. Both kinds get
 * the chart navigator when created. Only chart holders are bound, each with its section's data,
 * the shared statistics list and the current loading flag.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.Statistic;

import java.util.ArrayList;

import app.databinding.StatisticBarBinding;
import app.databinding.WeeklyReportBinding;
import app.viewholders.StatisticBarViewHolder;
import app.viewholders.WeeklyReportViewHolder;
import listeners.ChartNavigator;
import model.StatisticSection;

/**
 * The health list: the empty section shows the weekly report button, every other section a statistic bar chart.
 * While loading, the charts show their values in one colour, as no statistics are there to colour them by date.
 */
public final class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REPORT = 0;
    private static final int TYPE_CHART = 1;

    private final ArrayList<StatisticSection> sections;
    private final ChartNavigator navigator;
    private final ArrayList<Statistic> statistics;
    private final Bike bike;
    /**
     * Starts false. setLoading only stores the value, so charts already bound keep their colouring
     * until they are bound again.
     */
    private boolean loading;

    public StatisticsAdapter(ArrayList<StatisticSection> sections, ChartNavigator navigator,
                             ArrayList<Statistic> statistics, Bike bike) {
        this.sections = sections;
        this.navigator = navigator;
        this.statistics = statistics;
        this.bike = bike;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows isEmpty on the section itself, so any section with data gets a chart.
        return sections.get(position).isEmpty() ? TYPE_REPORT : TYPE_CHART;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_REPORT) {
            // onBindViewHolder never touches the report holder, so the bike passed here at
            // creation is all this adapter gives it.
            WeeklyReportViewHolder holder = new WeeklyReportViewHolder(WeeklyReportBinding.inflate(inflater, parent, false), bike);
            holder.setListener(navigator);
            return holder;
        }
        StatisticBarViewHolder holder = new StatisticBarViewHolder(StatisticBarBinding.inflate(inflater, parent, false));
        // The navigator is attached once at creation, as a holder keeps its view type when
        // recycled.
        holder.setListener(navigator);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StatisticBarViewHolder) {
            ((StatisticBarViewHolder) holder).bind(sections.get(position).getData(), statistics, loading);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
