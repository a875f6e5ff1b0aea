/*
 * Binds two strings into a pair of text views. The heading goes into headingView, and the
 * subheading goes into a second text view that is hidden while the subheading is null. setHeading
 * and setSubheading store the value, set their own dirty bit (2 and 1), notify property ids 160
 * and 161 and request a rebind; setVariable routes the same ids to the setters. executeBindings
 * later snapshots and clears the bits and rewrites only the views whose inputs changed, while bit
 * 4 marks a full invalidation that rewrites both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleTextBinding extends TextPairBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null because every view here is found through its binding tag, so no id lookups are
     * needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayoutCompat mboundView0;
    private final AppCompatTextView mboundView2;

    public TitleTextBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root, 1 the heading view passed to the superclass, and 2 the
        // subheading view kept in this class.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll below sets the full-rebind bit 4.
        this.mDirtyFlags = -1;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[0];
        this.mboundView0 = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[2];
        this.mboundView2 = appCompatTextView;
        appCompatTextView.setTag(null);
        this.headingView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setHeading(String heading) {
        // The value is stored before the bit is set inside the lock, so any executeBindings that
        // sees bit 2 also sees the new heading.
        this.mHeading = heading;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setSubheading(String subheading) {
        this.mSubheading = subheading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int subheadingVisibility;
        long dirtyFlags;
        String headingText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both values are read after the flags are cleared, so a setter that runs after this point
        // sets a new bit and gets its own pass.
        String subheadingValue = this.mSubheading;
        String headingValue = this.mHeading;
        // the second line is hidden while there is no subheading
        if ((dirtyFlags & 5) != 0) {
            // Example: setSubheading(null) sets bit 1, so this block runs, finds no subheading and
            // picks 8, which is View.GONE. A non-null value picks 0, which is View.VISIBLE.
            boolean hasSubheading = subheadingValue != null;
            if ((dirtyFlags & 5) != 0) {
                if (hasSubheading) {
                    dirtyFlags |= 16;
                    subheadingVisibility = 0;
                } else {
                    dirtyFlags |= 8;
                    subheadingVisibility = 8;
                }
            } else {
                subheadingVisibility = 0;
            }
        } else {
            subheadingVisibility = 0;
        }
        // Text and visibility are written together, so clearing the subheading empties the view
        // and hides it in the same pass.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, subheadingValue);
            this.mboundView2.setVisibility(subheadingVisibility);
        }
        // Mask 6 means bit 2 (the heading changed) or bit 4 (full invalidation). A change to the
        // subheading alone, with flags 1, leaves headingView untouched.
        if ((6 & dirtyFlags) != 0) {
            headingText = headingValue;
        } else {
            headingText = null;
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.headingView, headingText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 passes both mask 5 and mask 6, so a full invalidation rewrites both views from the
            // current fields.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 160 and 161 are the ids the setters pass to notifyPropertyChanged. Any other id leaves
        // both values unchanged and returns false.
        if (160 == variableId) {
            setHeading((String) variable);
        }
        else if (161 == variableId) {
            setSubheading((String) variable);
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
