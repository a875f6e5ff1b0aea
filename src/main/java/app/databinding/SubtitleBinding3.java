/*
 * Binds two strings to two text views and shows each view only while its string is non-null, using
 * visibility 0 when it is set and 8 when it is null. setSubtitle and setMessage each store a
 * value, set a dirty bit, notify the property and request a rebind. executeBindings snapshots and
 * clears the bits, then writes text and visibility only for the views whose masks match.
 * invalidateAll sets a bit that both masks contain, so the first pass writes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubtitleBinding3 extends TitleSubtitleBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings fills slots only from tags: slot 0 for the container and slots 1 and 2
     * for the two text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayoutCompat container;

    public SubtitleBinding3(@Nullable DataBindingComponent component, @NonNull View view) {
        // Array size 3 matches slots 0 to 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private SubtitleBinding3(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object[] objects) {
        // Slot 2 is passed before slot 1, in the order the base constructor expects.
        super(component, view, 0, (AppCompatTextView) objects[2], (AppCompatTextView) objects[1]);

        this.container = (LinearLayoutCompat) objects[0];
        this.container.setTag(null);

        this.subtitleText.setTag(null);

        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void setTitle(@Nullable String value) {
        this.message = value;
    }

    @Override
    public void setSubtitle(@Nullable String value) {
        this.subtitle = value;
        synchronized (this) {
            // Bit 4 is in the subtitle mask 12 (4 | 8) but not in the title mask 10 (2 | 8), so
            // this setter rewrites only subtitleText.
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String message) {
        // Stores the value in title, which executeBindings writes to titleText; bit 2 is in mask
        // 10 but not in mask 12.
        this.title = message;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(246);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int titleVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshots and clears the bits under the lock, so bits that setters add during this
            // pass remain for the next pass.
            this.mDirtyFlags = 0L;
        }
        String titleValue = title;
        String subtitleValue = subtitle;
        // Example: after setMessage(null) the flags are 2, so 2 & 10 = 2, hasTitle is false, and
        // titleText is written with null and visibility 8.
        long titleDirty = 10L & dirtyFlags;
        // Defaults to 8 so that a null subtitle hides the view unless the check below finds a
        // value.
        int subtitleVisibility = 8;
        boolean hasSubtitle = true;
        if (titleDirty != 0L) {
            boolean hasTitle = titleValue != null;
            if (titleDirty != 0L) {
                if (hasTitle) {
                    // Bits 64 and 128 lie outside both masks 12 and 10, so setting them does not
                    // change which views are written below.
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (hasTitle) {
                titleVisibility = 0;
            } else {
                titleVisibility = 8;
            }
        } else {
            // This value is not used when the title bits are clear, because the title write below
            // is skipped in that case.
            titleVisibility = 0;
        }
        // Example: after setSubtitle("x") the flags are 4, so 4 & 12 = 4, hasSubtitle stays true,
        // and subtitleText becomes visible with "x" while titleText is left untouched.
        long subtitleDirty = dirtyFlags & 12;
        if (subtitleDirty != 0) {
            if (subtitleValue == null) {
                hasSubtitle = false;
            }
            if (subtitleDirty != 0) {
                if (hasSubtitle) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (hasSubtitle) {
                subtitleVisibility = 0;
            }
        } else {
            subtitleVisibility = 0;
        }
        if ((dirtyFlags & 12) != 0) {
            // The text is written even when it is null, and the view's visibility is updated in
            // the same pass.
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            this.titleText.setVisibility(titleVisibility);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than OR-ing it in; 8 is in both masks, so nothing pending is lost
            // and both views are rewritten.
            mDirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 72 goes to setSubtitle and id 246 goes to setMessage; any other id returns false.
        if (72 == variableId) {
            setSubtitle((String) variable);
        }
        else if (246 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
