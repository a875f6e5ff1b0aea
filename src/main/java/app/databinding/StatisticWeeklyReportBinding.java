/*
 * Declares the four values of a weekly report row (icon, title, comparison value and weekly value)
 * and inflates its layout; the generated subclass stores each value and decides which view it
 * fills.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

/**
 * Base binding for layout_ride_type_weekly_report. The layout binds no views or variables beyond its root.
 */
public abstract class StatisticWeeklyReportBinding extends ViewDataBinding {
    /**
     * Held here for the subclass's setters and bind pass; this class never reads them.
     */
    protected Drawable icon;
    protected String title;
    protected String comparisonValue;
    protected String weeklyValue;

    protected StatisticWeeklyReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setTitle(@Nullable String title);

    public abstract void setComparisonValue(@Nullable String comparisonValue);

    public abstract void setWeeklyValue(@Nullable String weeklyValue);

    @NonNull
    public static StatisticWeeklyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any custom binding adapters come from
        // DataBindingUtil's global setting.
        return ViewDataBinding.<StatisticWeeklyReportBinding>inflateInternal(inflater, R.layout.layout_ride_type_weekly_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
