package listeners;

/**
 * The health statistics list: open the weekly driving report, or the bar chart of one statistic by its title.
 */
public interface ChartNavigator {
    void openWeekReport();

    void openChart(String title);
}
