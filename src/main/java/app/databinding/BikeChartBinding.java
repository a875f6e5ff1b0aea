/*
 * Base for a data-binding class over a chart layout with two bar charts, two header includes, a
 * stats card include, a toggle row include and a radio group with weekly, monthly and yearly
 * options. It also declares bindable variables: eight labels, three flags and a ComparisonView
 * report. Each variable has an abstract setter that a concrete subclass implements to store the
 * value and update the views. Instances come from inflate, which uses the library's default
 * component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import app.ui.comparison.ComparisonView;

public abstract class BikeChartBinding extends ViewDataBinding {

    /**
     * Included layouts arrive as their own bindings (header, headerTwo, statsModel, level) rather
     * than as plain views, so their variables are set through those bindings.
     */
    public final ChartHeaderBinding header;
    public final ConstraintLayout chartContainer;
    public final FrameLayout frame;
    public final RadioButton weeklyOption;
    public final BarChart barChart;
    public final CardBinding statsModel;
    public final AppCompatImageView icon;
    public final ToggleRowBinding level;
    public final LinearLayoutCompat footer;
    public final RadioButton monthlyOption;
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatImageView badge;
    public final View divider;
    public final AppCompatTextView titleView;
    public final LinearLayoutCompat legend;
    public final BarChart secondChart;
    public final RadioGroup optionGroup;
    public final ChartHeaderBinding headerTwo;
    public final RadioButton yearlyOption;
    /**
     * Protected state written by the subclass setters; of these fields, this class itself reads
     * only flagTwo.
     */
    protected ComparisonView report;
    protected String labelOne;
    protected String labelTwo;
    protected String labelThree;
    protected String labelFour;
    protected boolean flagTwo;
    protected boolean flagThree;
    protected boolean flagOne;
    protected String labelFive;
    protected String labelSix;
    protected String labelSeven;
    protected String labelEight;

    /**
     * Receives every view already located by the generated subclass and only stores it; o, view
     * and n go straight to ViewDataBinding.
     */
    protected BikeChartBinding(final Object o, final View view, final int n, final ChartHeaderBinding header, final ConstraintLayout chartContainer, final FrameLayout frame, final RadioButton weeklyOption, final BarChart barChart, final CardBinding statsModel, final AppCompatImageView icon, final ToggleRowBinding level, final LinearLayoutCompat footer, final RadioButton monthlyOption, final ContentLoadingProgressBar progressBar, final AppCompatImageView badge, final View divider, final AppCompatTextView titleView, final LinearLayoutCompat legend, final BarChart secondChart, final RadioGroup optionGroup, final ChartHeaderBinding headerTwo, final RadioButton yearlyOption) {
        super(o, view, n);
        this.header = header;
        this.chartContainer = chartContainer;
        this.frame = frame;
        this.weeklyOption = weeklyOption;
        this.barChart = barChart;
        this.statsModel = statsModel;
        this.icon = icon;
        this.level = level;
        this.footer = footer;
        this.monthlyOption = monthlyOption;
        this.progressBar = progressBar;
        this.badge = badge;
        this.divider = divider;
        this.titleView = titleView;
        this.legend = legend;
        this.secondChart = secondChart;
        this.optionGroup = optionGroup;
        this.headerTwo = headerTwo;
        this.yearlyOption = yearlyOption;
    }

    /**
     * Same as the four-argument inflate, using DataBindingUtil's default component.
     */
    public static BikeChartBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BikeChartBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // Inflates the chart layout resource into viewGroup, attaching it only when b is true; the
        // cast holds because that layout's generated binding extends this class.
        return (BikeChartBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131558568, viewGroup, b, o);
    }

    /**
     * Returns flagTwo as currently held, which changes only when the implementation of setFlagTwo
     * writes it; no view state is read.
     */
    public boolean isFilterEnabled() {
        return this.flagTwo;
    }

    /**
     * This and the label, flag and report setters below are all abstract; the concrete subclass
     * decides whether a value reaches a view.
     */
    public abstract void setLabelOne(final String p0);

    public abstract void setLabelTwo(final String p0);

    public abstract void setLabelThree(final String p0);

    public abstract void setLabelFour(final String p0);

    public abstract void setFlagTwo(final boolean p0);

    public abstract void setFlagThree(final boolean p0);

    public abstract void setFlagOne(final boolean p0);

    public abstract void setLabelFive(final String p0);

    public abstract void setLabelSix(final String p0);

    public abstract void setLabelSeven(final String p0);

    public abstract void setLabelEight(final String p0);

    public abstract void setReport(final ComparisonView p0);
}
