/*
 * Maps twenty slots, four of them included bindings: two chart headers in slots 1 and 18, a card
 * in 6 and a toggle row in 8. Every setter ORs the same 0x1 bit, so any change rewrites all header
 * values, the title, the card title, both button states and the progress bar together. The button
 * click handlers are attached only on a full rebind and read report when clicked. After its own
 * views, executeBindings runs each included binding's bindings so their values appear in the same
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.BarChart;
import com.privalio.R;
import app.ui.comparison.ComparisonView;

/**
 * Binding of fragment_statistic_details_chart. Dirty bits are 0x1 any variable and 0x2 full rebind: the average
 * (labelThree, labelTwo, labelOne) and the top value (labelFour, labelSeven, labelSix) go to the two headers, the
 * date range (labelFive) to the title, the metric (labelEight) to the stats card; flagTwo and flagOne enable the
 * previous and next buttons, which call the report's onLoadingEnded and onLoadingStarted, and flagThree (loading)
 * shows the progress bar.
 */
public class BikeChartBindingImpl extends BikeChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty slots; the four includes sit inside the chart container at index 2 and map to
        // slots 1, 6, 8 and 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, new String[] {"layout_statistic_details_info", "layout_information_text", "fragment_level_two_header", "layout_statistic_details_info"}, new int[] {1, 6, 8, 18}, new int[] {R.layout.layout_statistic_details_info, R.layout.layout_information_text, R.layout.fragment_level_two_header, R.layout.layout_statistic_details_info});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    /**
     * -1 sets both bits, so the first pass writes the values and attaches the click handlers.
     */
    private long mDirtyFlags = -1L;

    public BikeChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private BikeChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ChartHeaderBinding) bindings[1] /* header */
            , (ConstraintLayout) bindings[2] /* chartContainer */
            , (FrameLayout) bindings[3] /* frame */
            , (RadioButton) bindings[4] /* weeklyOption */
            , (BarChart) bindings[5] /* barChart */
            , (CardBinding) bindings[6] /* statsModel */
            , (AppCompatImageView) bindings[7] /* icon */
            , (ToggleRowBinding) bindings[8] /* level */
            , (LinearLayoutCompat) bindings[9] /* footer */
            , (RadioButton) bindings[10] /* monthlyOption */
            , (ContentLoadingProgressBar) bindings[11] /* progressBar */
            , (AppCompatImageView) bindings[12] /* badge */
            , (View) bindings[13] /* divider */
            , (AppCompatTextView) bindings[14] /* titleView */
            , (LinearLayoutCompat) bindings[15] /* legend */
            , (BarChart) bindings[16] /* secondChart */
            , (RadioGroup) bindings[17] /* optionGroup */
            , (ChartHeaderBinding) bindings[18] /* headerTwo */
            , (RadioButton) bindings[19] /* yearlyOption */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // The four included bindings are registered as children before invalidateAll touches them.
        setContainedBinding(this.header);
        setContainedBinding(this.statsModel);
        setContainedBinding(this.level);
        setContainedBinding(this.headerTwo);
        this.chartContainer.setTag(null);
        this.frame.setTag(null);
        this.weeklyOption.setTag(null);
        this.barChart.setTag(null);
        this.icon.setTag(null);
        this.footer.setTag(null);
        this.monthlyOption.setTag(null);
        this.progressBar.setTag(null);
        this.badge.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.legend.setTag(null);
        this.secondChart.setTag(null);
        this.optionGroup.setTag(null);
        this.yearlyOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone triggers both blocks, since the value block tests 0x3.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        statsModel.invalidateAll();
        level.invalidateAll();
        headerTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four children makes this binding pending.
        if (header.hasPendingBindings() || headerTwo.hasPendingBindings()) {
            return true;
        }
        if (statsModel.hasPendingBindings()) {
            return true;
        }
        if (level.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLabelOne(@Nullable String p0) {
        this.labelOne = p0;
        synchronized(this) {
            // One bit shared by all setters: changing only labelOne still reapplies all eleven
            // values in the 0x3 block.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLabelTwo(@Nullable String p0) {
        this.labelTwo = p0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLabelThree(@Nullable String p0) {
        this.labelThree = p0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLabelFour(@Nullable String p0) {
        this.labelFour = p0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setFlagTwo(@Nullable boolean p0) {
        // Read by executeBindings as the enabled state of icon, the previous button.
        this.flagTwo = p0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setFlagThree(@Nullable boolean p0) {
        // Used only for the progress bar's visibility.
        this.flagThree = p0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setFlagOne(@Nullable boolean p0) {
        // Read by executeBindings as the enabled state of badge, the next button.
        this.flagOne = p0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLabelFive(@Nullable String p0) {
        this.labelFive = p0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLabelSix(@Nullable String p0) {
        this.labelSix = p0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLabelSeven(@Nullable String p0) {
        this.labelSeven = p0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLabelEight(@Nullable String p0) {
        this.labelEight = p0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setReport(@Nullable ComparisonView p0) {
        // The value block does not read report; the click handlers read the field when clicked, so
        // a new report takes effect without reattaching them.
        this.report = p0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: variables can only be set through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock before the views are written, so a setter called during the
            // writes schedules another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            header.setLabel(labelThree);
            header.setValue(labelTwo);
            header.setCaption(labelOne);
            headerTwo.setLabel(labelFour);
            headerTwo.setValue(labelSeven);
            headerTwo.setCaption(labelSix);
            titleView.setText(labelFive);
            statsModel.setTitle(labelEight);
            icon.setEnabled(flagTwo);
            badge.setEnabled(flagOne);
            // GONE when false, so the hidden bar takes no layout space.
            progressBar.setVisibility(flagThree ? View.VISIBLE : View.GONE);
        }
        // Attached only on a full rebind; since the handlers read report at click time, setReport
        // does not need to reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            icon.setOnClickListener(v -> {
                // With a null report a click does nothing.
                if (report != null) {
                    report.onLoadingEnded();
                }
            });
            badge.setOnClickListener(v -> {
                if (report != null) {
                    report.onLoadingStarted();
                }
            });
        }
        // Runs after the values above so each child applies what was just set on it.
        executeBindingsOn(header);
        executeBindingsOn(headerTwo);
        executeBindingsOn(statsModel);
        executeBindingsOn(level);
    }
}
