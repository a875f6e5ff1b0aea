/*
 * Binds a statistics page to eight label strings, three booleans and a ComparisonView report. The
 * page has two chart headers, a level header, a card and a pair of charts. Each setter stores its
 * value, ORs its own bit into pendingFlags under the instance lock, notifies its property id and
 * requests a rebind. executeBindings takes and clears those bits and pushes only the labels,
 * enabled states and visibilities they cover into the views and the four included bindings, whose
 * passes run last. allowToggle switches between the chart views and the progress bar, and flagTwo
 * and flagThree enable the icon and badge.
 */
package app.databinding;

import com.privalio.R;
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.ui.comparison.ComparisonView;

public class StatisticsDetailsBindingImpl extends StatisticsBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are twenty-one tracked views. Index 3 includes two info layouts and a text layout
        // at 11, 12 and 13, index 1 includes the header layout at 10, and seven more views are
        // found by id at 14 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(3,
                new String[] {"layout_statistic_details_info", "layout_statistic_details_info", "layout_information_text"},
                new int[] {11, 12, 13},
                new int[] {2131558681, 2131558681, 2131558635});
        sIncludes.setIncludes(1,
                new String[] {"fragment_level_two_header"},
                new int[] {10},
                new int[] {2131558529});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstCard, 14);
        sViewsWithIds.put(R.id.averageChart, 15);
        sViewsWithIds.put(R.id.progressContainer, 16);
        sViewsWithIds.put(R.id.idleHolder, 17);
        sViewsWithIds.put(R.id.progressIndicatorOne, 18);
        sViewsWithIds.put(R.id.loadingImage, 19);
        sViewsWithIds.put(R.id.stopBar, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    // listeners
    @Nullable
    private final View.OnClickListener levelHandler;
    @Nullable
    private final View.OnClickListener badgeOnClickListener;
    private long pendingFlags = -1L;

    public StatisticsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private StatisticsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The includes at indices 10 to 13 arrive as bindings rather than views, and are passed to
        // the base as level, headerTwo, header and statsModel.
        super(bindingComponent, root, 4
            , (ChartHeaderBinding) objects[12] /* header */
            , (ConstraintLayout) objects[3] /* chartContainer */
            , (FrameLayout) objects[19] /* loadingImage */
            , (RadioButton) objects[15] /* averageChart */
            , (BarChart) objects[7] /* barChart */
            , (CardBinding) objects[13] /* statsModel */
            , (AppCompatImageView) objects[4] /* icon */
            , (ToggleRowBinding) objects[10] /* level */
            , (LinearLayoutCompat) objects[14] /* firstCard */
            , (RadioButton) objects[17] /* idleHolder */
            , (ContentLoadingProgressBar) objects[9] /* progressBar */
            , (AppCompatImageView) objects[6] /* badge */
            , (View) objects[20] /* titleView */
            , (AppCompatTextView) objects[5] /* stopBar */
            , (LinearLayoutCompat) objects[18] /* secondChart */
            , (BarChart) objects[8] /* optionGroup */
            , (RadioGroup) objects[2] /* progressIndicatorOne */
            , (ChartHeaderBinding) objects[11] /* headerTwo */
            , (RadioButton) objects[16]
        );
        // Each included binding is registered so that this binding acts as its container.
        setContainedBinding(header);
        this.chartContainer.setTag(null);
        this.barChart.setTag(null);
        setContainedBinding(statsModel);
        this.icon.setTag(null);
        setContainedBinding(level);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) objects[1];
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.badge.setTag(null);
        this.stopBar.setTag(null);
        this.optionGroup.setTag(null);
        this.progressIndicatorOne.setTag(null);
        setContainedBinding(headerTwo);
        setRootTag(root);
        // The listeners are created once. They stay attached for the binding's life, because
        // executeBindings sets them only on a full invalidation.
        this.levelHandler = new ClickListener(this, 1);
        this.badgeOnClickListener = new ClickListener(this, 2);
      invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
            if (pendingFlags!= 0) {
              return true;
            }
        }
        // Any included binding with pending work also makes this binding pending.
        if (level.hasPendingBindings()) {
          return true;
        }
        if (headerTwo.hasPendingBindings()) {
          return true;
        }
        if (header.hasPendingBindings()) {
          return true;
        }
        if (statsModel.hasPendingBindings()) {
          return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
            // 0x10000 is the full-invalidation bit. Each setter owns one bit from 0x10 to 0x8000,
            // and every mask in executeBindings pairs a setter bit with 0x10000.
            pendingFlags = 0x10000L;
        }
        // The included bindings are invalidated too, because their labels and titles are set from
        // this binding.
        level.invalidateAll();
        headerTwo.invalidateAll();
        header.invalidateAll();
        statsModel.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLabelOne(@Nullable String label) {
        this.mLabelOne = label;
      synchronized(this) {
            // Bit 0x1000 is read through mask 0x11000 to set header's label.
            pendingFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLabelTwo(@Nullable String label) {
        this.mLabelTwo = label;
      synchronized(this) {
            // Bit 0x10 is read through mask 0x10010 to set header's value.
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLabelThree(@Nullable String label) {
        this.mLabelThree = label;
      synchronized(this) {
            // Bit 0x400 is read through mask 0x10400 to set header's caption.
            pendingFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLabelFour(@Nullable String label) {
        this.mLabelFour = label;
      synchronized(this) {
            // Bit 0x80 is read through mask 0x10080 to set statsModel's title.
            pendingFlags |= 0x80L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLabelFive(@Nullable String label) {
        this.mLabelFive = label;
      synchronized(this) {
            // Bit 0x800 is read through mask 0x10800 to set stopBar's text.
            pendingFlags |= 0x800L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    public void setLabelSix(@Nullable String label) {
        this.mLabelSix = label;
      synchronized(this) {
            // Bit 0x40 is read through mask 0x10040 to set headerTwo's label.
            pendingFlags |= 0x40L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public void setLabelSeven(@Nullable String label) {
        this.mLabelSeven = label;
      synchronized(this) {
            // Bit 0x200 is read through mask 0x10200 to set headerTwo's value.
            pendingFlags |= 0x200L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setLabelEight(@Nullable String label) {
        this.mLabelEight = label;
      synchronized(this) {
            // Bit 0x100 is read through mask 0x10100 to set headerTwo's caption.
            pendingFlags |= 0x100L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setFlagTwo(boolean flag) {
        this.mFlagTwo = flag;
      synchronized(this) {
            // Bit 0x8000 is read through mask 0x18000 to enable or disable the icon.
            pendingFlags |= 0x8000L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setFlagThree(boolean flag) {
        this.mFlagThree = flag;
      synchronized(this) {
            // Bit 0x20 is read through mask 0x10020 to enable or disable the badge.
            pendingFlags |= 0x20L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setAllowToggle(boolean allow) {
        this.mAllowToggle = allow;
      synchronized(this) {
            // Bit 0x2000 is read through mask 0x12000 and drives the chart and progress
            // visibilities.
            pendingFlags |= 0x2000L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setReport(@Nullable ComparisonView report) {
        this.mReport = report;
      synchronized(this) {
            // The report needs no view update, since onClick reads it directly. Bit 0x4000 only
            // records that it changed.
            pendingFlags |= 0x4000L;
        }
        // 265 is the id that setVariable routes to setReport.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    /**
     * report is read at click time. Id 1 (the icon, previous) calls onLoadingEnded and id 2 (the badge, next) calls onLoadingStarted, and a null
     * report ignores both.
     */
    @Override
    public final void onClick(int sourceId, View view) {
      switch(sourceId){
        case 1: {
          // report != null
          boolean reportJavaLangObjectNull = false;
          ComparisonView report = mReport;

          reportJavaLangObjectNull = (report) != (null);
          if (reportJavaLangObjectNull) {
            report.onLoadingEnded();
          }
          break;
        }
        case 2: {
          // report != null
          boolean reportJavaLangObjectNull = false;
          ComparisonView report = mReport;

          reportJavaLangObjectNull = (report) != (null);
          if (reportJavaLangObjectNull) {
            report.onLoadingStarted();
          }
          break;
        }
      }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String labelTwo = mLabelTwo;
        boolean flagThree = mFlagThree;
        java.lang.String labelSix = mLabelSix;
        java.lang.String labelFour = mLabelFour;
        java.lang.String labelEight = mLabelEight;
        java.lang.String labelSeven = mLabelSeven;
        java.lang.String labelThree = mLabelThree;
        java.lang.String labelFive = mLabelFive;
        java.lang.String labelOne = mLabelOne;
        boolean allowToggle = mAllowToggle;
        boolean flagTwo = mFlagTwo;
        boolean NOTAllowToggle = false;
        int progressBarVisibility = 0;
        int chartVisibility = 0;

        // Mask 0x12000 reruns this on a toggle change or a full rebind. Example: allowToggle true
        // makes barChart and optionGroup GONE and progressBar VISIBLE; false reverses all three.
        if ((dirtyFlags & 0x12000L) != 0) {
                if((dirtyFlags & 0x12000L) != 0) {
                    if(allowToggle) {
                            dirtyFlags |= 5505024L;
                    }
                    else {
                            dirtyFlags |= 2752512L;
                    }
                }

                // read !allowToggle
                NOTAllowToggle = !allowToggle;
                // read !allowToggle ? View.GONE : View.VISIBLE
                progressBarVisibility = (NOTAllowToggle) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read allowToggle ? View.GONE : View.VISIBLE
                chartVisibility = (allowToggle) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // Each label is pushed only when its own bit or the full bit is set, so changing one label
        // leaves the other views untouched.
        if ((dirtyFlags & 0x11000L) != 0) {
            this.header.setLabel(labelOne);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            this.header.setValue(labelTwo);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            this.header.setCaption(labelThree);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            this.barChart.setVisibility(chartVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.optionGroup.setVisibility(chartVisibility);
            // progressIndicatorOne is enabled exactly when allowToggle is false, the same case in
            // which barChart and optionGroup are visible.
            this.progressIndicatorOne.setEnabled(NOTAllowToggle);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            this.statsModel.setTitle(labelFour);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.icon.setEnabled(flagTwo);
        }
        // The listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.icon.setOnClickListener(this.levelHandler);
            this.badge.setOnClickListener(this.badgeOnClickListener);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            this.badge.setEnabled(flagThree);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            TextViewBindingAdapter.setText(this.stopBar, labelFive);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            this.headerTwo.setLabel(labelSix);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            this.headerTwo.setValue(labelSeven);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            this.headerTwo.setCaption(labelEight);
        }
        // The included passes run after their inputs were set above, so they apply the new labels
        // in this same pass.
        ViewDataBinding.executeBindingsOn(level);
        ViewDataBinding.executeBindingsOn(headerTwo);
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(statsModel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setLabelOne((String) variable);
        }
        else if (15 == variableId) {
            setLabelTwo((String) variable);
        }
        else if (16 == variableId) {
            setLabelThree((String) variable);
        }
        else if (127 == variableId) {
            setLabelFour((String) variable);
        }
        else if (226 == variableId) {
            setLabelFive((String) variable);
        }
        else if (248 == variableId) {
            setLabelSix((String) variable);
        }
        else if (250 == variableId) {
            setLabelSeven((String) variable);
        }
        else if (251 == variableId) {
            setLabelEight((String) variable);
        }
        else if (144 == variableId) {
            // The value must be a non-null Boolean here, because it is unboxed for the boolean
            // setter. A null would throw NullPointerException.
            setFlagTwo((Boolean) variable);
        }
        else if (153 == variableId) {
            // This is the same unboxing rule as for id 144: the value must be a non-null Boolean.
            setFlagThree((Boolean) variable);
        }
        else if (203 == variableId) {
            // The same rule applies here: a null value cannot be unboxed for setAllowToggle.
            setAllowToggle((Boolean) variable);
        }
        else if (265 == variableId) {
            setReport((ComparisonView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
