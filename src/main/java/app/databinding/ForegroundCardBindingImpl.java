/*
 * Implements a card binding with an image, a badge and an activated state, driven by three
 * variables: a String image source, a selected flag and an active flag. Each setter stores its
 * value, sets its bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * flags, then updates only the views whose inputs changed, with bit 0x4 from invalidateAll
 * counting as a change to every input. setVariable routes the generic variable ids to the same
 * setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.common.utils.ImageBindingAdapter;
import androidx.databinding.adapters.Converters;
import com.privalio.customviews.ForegroundImageView;

public class ForegroundCardBindingImpl extends FooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The views at slots 3 to 5 have only ids, and there are no includes, so sIncludes stays
        // null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selected, 3);
        sViewsWithIds.put(R.id.selected_text, 4);
        sViewsWithIds.put(R.id.symbol, 5);
    }

    // bit 0: data, bit 1: selected, bit 2: invalidate all, bit 7: active
    private long mDirtyFlags = -1;

    public ForegroundCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ForegroundCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ForegroundImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[5]
            , (AppCompatImageView) bindings[4]
            );
        this.card.setTag(null);
        this.thumbnail.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @UiThread
    public void setData(@Nullable String data) {
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id that setVariable uses for data.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String data = this.data;
        boolean selected = this.selected;
        boolean active = this.active;
        // 0 is View.VISIBLE, so the badge shows unless the selected branch below changes it.
        int badgeVisibility = 0;
        int thumbnailForegroundColor = 0;

        // 0x6 matches a selected change (0x2) or a full rebind (0x4). A data-only change (0x1)
        // skips the colour and badge work.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= selected ? 0x50L : 0x28L;
            }
            // the badge is hidden while the card is selected
            if (selected) {
                badgeVisibility = View.GONE;
            }
            // Picks one of two colour resources depending on selected, and resolves the colour
            // through the thumbnail view.
            thumbnailForegroundColor = getColorFromResource(this.thumbnail, selected ? 2131100805 : 2131099934);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The foreground colour is applied only on API 23 and above. Below that, the thumbnail
            // keeps whatever foreground it already had.
            if (getBuildSdkInt() >= 23) {
                this.thumbnail.setForeground(Converters.convertColorToDrawable(thumbnailForegroundColor));
            }
            this.badge.setVisibility(badgeVisibility);
        }
        // 0x5 matches a data change (0x1) or a full rebind (0x4). For example, setSelected alone
        // leaves the flags at 0x2, so the image is not rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.bindImage(this.thumbnail, data);
        }
        // 0x84 matches an active change (bit 7) or a full rebind (bit 2).
        if ((dirtyFlags & 0x84L) != 0) {
            this.card.setActivated(active);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Every branch in executeBindings tests a mask that
                // contains 0x4, so all three kinds of view update run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Three ids map to the three setters, and any other id returns false.
        if (25 == variableId) {
            setData((String) variable);
        }
        else if (118 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (112 == variableId) {
            setActive((Boolean) variable);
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
