package app.model;

import app.state.ChartType;

import java.util.List;

/**
 * One statistic section of the health list: its title (also its id), the values of its bars and its chart type.
 */
public final class SectionData {
    private final String id;
    private final List<Integer> values;
    private final ChartType chartType;

    public SectionData(String id, List<Integer> values, ChartType chartType) {
        this.id = id;
        this.values = values;
        this.chartType = chartType;
    }

    public String getId() {
        return id;
    }

    public List<Integer> getValues() {
        return values;
    }

    public ChartType getChartType() {
        return chartType;
    }
}
