/*
 * Declares the views and included layouts of a statistics screen with two bar charts, radio
 * options and loading indicators, plus the values a generated subclass binds into them. The
 * constructor only stores the references it is given; a subclass resolves them from the inflated
 * layout and passes them in order. Eight labels, three booleans and a ComparisonView report are
 * written through the abstract setters and read during the subclass's bind pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.BarChart;
import app.ui.comparison.ComparisonView;

/**
 * Base binding for the statistics details chart: two chart headers, the level-two header, the bar
 * charts and their options, bound to eight labels, three flags and a comparison report.
 */
public abstract class StatisticsBinding extends ViewDataBinding {

    /**
     * Included layout bindings: header, statsModel, level and headerTwo are child bindings rather
     * than plain views.
     */
    @NonNull
    public final ChartHeaderBinding header;

    @NonNull
    public final ConstraintLayout chartContainer;

    @NonNull
    public final FrameLayout loadingImage;

    @NonNull
    public final RadioButton averageChart;

    /**
     * The layout has two BarChart fields, this one and optionGroup.
     */
    @NonNull
    public final BarChart barChart;

    @NonNull
    public final CardBinding statsModel;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ToggleRowBinding level;

    @NonNull
    public final LinearLayoutCompat firstCard;

    @NonNull
    public final RadioButton idleHolder;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final View titleView;

    @NonNull
    public final AppCompatTextView stopBar;

    @NonNull
    public final LinearLayoutCompat secondChart;

    @NonNull
    public final BarChart optionGroup;

    /**
     * A RadioGroup; averageChart, idleHolder and radioOption are RadioButtons.
     */
    @NonNull
    public final RadioGroup progressIndicatorOne;

    @NonNull
    public final ChartHeaderBinding headerTwo;

    @NonNull
    public final RadioButton radioOption;

    /**
     * Label values for setLabelOne to setLabelEight; nothing in this class reads them.
     */
    protected String mLabelOne;

    protected String mLabelTwo;

    protected String mLabelThree;

    protected String mLabelFour;

    protected String mLabelFive;

    protected String mLabelSix;

    protected String mLabelSeven;

    protected String mLabelEight;

    /**
     * Values behind setFlagTwo, setFlagThree and setAllowToggle; Java defaults leave them false
     * until set.
     */
    protected boolean mFlagTwo;

    protected boolean mFlagThree;

    protected boolean mAllowToggle;

    /**
     * Null until setReport is called; the report is held as a value, not as a bound view.
     */
    protected ComparisonView mReport;

    /**
     * The parameters are positional and several share a type, such as the two BarCharts or the
     * three RadioButtons, so a swapped argument would compile and bind the wrong view.
     */
    protected StatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ChartHeaderBinding header,
            ConstraintLayout chartContainer,
            FrameLayout loadingImage,
            RadioButton averageChart,
            BarChart barChart,
            CardBinding statsModel,
            AppCompatImageView icon,
            ToggleRowBinding level,
            LinearLayoutCompat firstCard,
            RadioButton idleHolder,
            ContentLoadingProgressBar progressBar,
            AppCompatImageView badge,
            View titleView,
            AppCompatTextView stopBar,
            LinearLayoutCompat secondChart,
            BarChart optionGroup,
            RadioGroup progressIndicatorOne,
            ChartHeaderBinding headerTwo,
            RadioButton radioOption) {
        // The local field count is passed through unchanged; the subclass decides how many
        // observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.chartContainer = chartContainer;
        this.loadingImage = loadingImage;
        this.averageChart = averageChart;
        this.barChart = barChart;
        this.statsModel = statsModel;
        this.icon = icon;
        this.level = level;
        this.firstCard = firstCard;
        this.idleHolder = idleHolder;
        this.progressBar = progressBar;
        this.badge = badge;
        this.titleView = titleView;
        this.stopBar = stopBar;
        this.secondChart = secondChart;
        this.optionGroup = optionGroup;
        this.progressIndicatorOne = progressIndicatorOne;
        this.headerTwo = headerTwo;
        this.radioOption = radioOption;
    }

    public abstract void setLabelOne(@Nullable String label);

    public abstract void setLabelTwo(@Nullable String label);

    public abstract void setLabelThree(@Nullable String label);

    public abstract void setLabelFour(@Nullable String label);

    public abstract void setLabelFive(@Nullable String label);

    public abstract void setLabelSix(@Nullable String label);

    public abstract void setLabelSeven(@Nullable String label);

    public abstract void setLabelEight(@Nullable String label);

    public abstract void setFlagTwo(boolean flag);

    public abstract void setFlagThree(boolean flag);

    public abstract void setAllowToggle(boolean allow);

    public abstract void setReport(@Nullable ComparisonView report);
}
