/*
 * Binds a status row whose framed background color follows a selected flag. Its value text shows a
 * subtitle and is hidden when the subtitle is null. setSelected marks bit 2, setSubtitle marks bit
 * 1, and invalidateAll sets bit 4, which forces both parts. executeBindings computes text
 * visibility from bits 1 and 4 and the background color from bits 2 and 4. It then applies only
 * the parts whose bits were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class StatusBinding extends FramedTextBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // These ids fill slots 3 to 5; slots 0 to 2 hold the root, the frame layout and the value
        // text, whose tags the constructor clears.
        viewIds.put(2131362440, 3);
        viewIds.put(2131363453, 4);
        viewIds.put(2131363449, 5);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public StatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private StatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (AppCompatImageView)bindings[3],
                (FrameLayout)bindings[1],
                (AppCompatTextView)bindings[5],
                (AppCompatTextView)bindings[2],
                (AppCompatTextView)bindings[4]);
        dirtyFlags = -1L;
        frameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(Boolean value) {
        mSelected = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String mSubtitle) {
        this.mSubtitle = mSubtitle;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int backgroundColor;
        int subtitleVisibility;
        long maskedFlags;
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        String str = mSubtitle;
        Boolean selectedValue = mSelected;

        // 1 = subtitle changed, 4 = full rebind
        maskedFlags = dirty & 5L;
        // Example: setSubtitle(null) leaves dirty at 1, so subtitleMissing is 1 and visibility
        // becomes 8 (GONE). A non-null subtitle gives 0 (VISIBLE).
        subtitleVisibility = 0;
        if(maskedFlags != 0L) {
            int subtitleMissing;
            if(str == null)
                subtitleMissing = 1;
            else
                subtitleMissing = 0;

            if(maskedFlags != 0L)
                if(subtitleMissing != 0)
                    dirty |= 16L;
                else
                    dirty |= 8L;

            if(subtitleMissing != 0)
                subtitleVisibility = 8;
            else
                subtitleVisibility = 0;
        }

        // This default of 0 is used only when bits 2 and 4 are both clear, and in that case the
        // background is not touched.
        backgroundColor = 0;
        // 2 = selection changed, 4 = full rebind
        maskedFlags = dirty & 6L;
        if(maskedFlags != 0L) {
            // A null selected value unboxes to false and picks the second color resource.
            boolean selected = safeUnbox(selectedValue);
            if(maskedFlags != 0L)
                if(selected)
                    dirty |= 64L;
                else
                    dirty |= 32L;

            if(selected) {
                FrameLayout target = frameLayout;
                // The color resource is resolved using the frame layout as the source of
                // resources.
                backgroundColor = getColorFromResource(target, 2131099773);
            } else {
                FrameLayout target = frameLayout;
                backgroundColor = getColorFromResource(target, 2131099868);
            }
        }

        if((dirty & 6L) != 0L)
            ViewBindingAdapter.setBackground(frameLayout, Converters.convertColorToDrawable(backgroundColor));
        // Text and visibility change together, so a null subtitle both clears the text and hides
        // the view in the same pass.
        if((dirty & 5L) != 0L) {
            TextViewBindingAdapter.setText(valueText, str);
            valueText.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 180 sets the selected flag and id 245 sets the subtitle. A subtitle value that is not
        // a String fails the cast.
        if (180 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (245 == variableId) {
            setSubtitle((String) variable);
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
