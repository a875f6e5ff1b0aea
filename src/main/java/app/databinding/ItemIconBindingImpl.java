/*
 * Applies four values to a frame and its icon. Each setter stores its value, sets its own dirty
 * bit and schedules a pass. executeBindings reads and clears the bits under the lock, then updates
 * only the parts whose own bit or the full-rebind bit is set. The icon size is written straight
 * into the image's layout parameters, so the image must already have them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privalio.BR;

/**
 * Binding of layout_ride_type_indicator_holder: the background fills the frame, the icon the image,
 * the value its level and a set icon size its width and height. No caller sets the start or end
 * icon and the layout has no view beside its icon for them. Dirty bits are 0x1 full rebind,
 * 0x2 background, 0x4 icon, 0x8 value and 0x10 icon size.
 */
public class ItemIconBindingImpl extends ItemIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the frame, which is the root, and 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0] /* frameRoot */
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1] /* imageIcon */
            );
        this.frameRoot.setTag(null);
        this.imageIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public void setEndIcon(@Nullable Drawable endIcon) {
        // Stored only: no bit is set, no pass is scheduled, and executeBindings never reads it.
        this.endIcon = endIcon;
    }

    @Override
    public void setStartIcon(@Nullable Drawable startIcon) {
        // Works like setEndIcon: the value is kept in the field with no effect on the views.
        this.startIcon = startIcon;
    }

    @Override
    public void setIconSize(@Nullable int iconSize) {
        this.iconSize = iconSize;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setIndicatorBackground(@Nullable Drawable indicatorBackground) {
        this.indicatorBackground = indicatorBackground;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setValue(int value) {
        this.value = value;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The typed setters are the only way in, so every id is refused here.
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
            mDirtyFlags = 0;
        }
        // Mask 0x3 matches a full rebind or a background change.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frameRoot.setBackground(indicatorBackground);
        }
        // Mask 0x5 matches a full rebind or an icon change.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageIcon.setImageDrawable(icon);
        }
        // Mask 0xd covers a full rebind, an icon change and a value change. It runs after
        // setImageDrawable, so a new drawable gets the current level. Example: setValue(3) then
        // setIcon(d) before a pass gives flags 0xc. The background is skipped, d is set, and then
        // level 3 is applied.
        if ((dirtyFlags & 0xdL) != 0) {
            this.imageIcon.setImageLevel(value);
        }
        // A size of zero or less leaves the layout parameters unchanged.
        if ((dirtyFlags & 0x11L) != 0 && iconSize > 0) {
            this.imageIcon.getLayoutParams().width = iconSize;
            this.imageIcon.getLayoutParams().height = iconSize;
            // Changing the parameter fields alone does not trigger a layout, so this request is
            // needed for the new size to show.
            this.imageIcon.requestLayout();
        }
    }
}
