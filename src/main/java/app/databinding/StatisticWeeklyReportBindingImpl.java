/*
 * Fills a report row's image and three text views from four values. Each setter stores its value,
 * sets one dirty bit under the lock and requests a rebind. executeBindings snapshots and clears
 * the bits, then writes only the views whose own bit or the full-rebind bit is set. The title,
 * comparison and weekly setters also send property-change notifications.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.privalio.BR;

/**
 * Binding of layout_ride_type_weekly_report: the icon, the title, the week's value and the comparison
 * fill the row's image and three texts. Dirty bits are 0x1 icon, 0x2 title, 0x4 comparisonValue,
 * 0x8 weeklyValue and 0x10 full rebind.
 */
public class StatisticWeeklyReportBindingImpl extends StatisticWeeklyReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;
    private long mDirtyFlags = -1L;

    public StatisticWeeklyReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root, 1 the image, 2 to 4 the texts; there are no includes and no id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StatisticWeeklyReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because a full rebind already covers any single-value
            // bits.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setComparisonValue(@Nullable String comparisonValue) {
        this.comparisonValue = comparisonValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies BR.value, as setWeeklyValue does, so observers of that id hear either change.
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    public void setWeeklyValue(@Nullable String weeklyValue) {
        this.weeklyValue = weeklyValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear inside the lock, so a setter called during the pass marks bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask joins one value bit with 0x10; setTitle alone leaves 0x2, and 0x2 & 0x12 is
        // nonzero, so only the title text is written.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView2.setText(title);
        }
        // Text 3 takes weeklyValue (bit 0x8) and text 4 takes comparisonValue (bit 0x4), the
        // reverse of their bit order.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setText(weeklyValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView4.setText(comparisonValue);
        }
    }
}
