/*
 * Binds a card whose title shows a label and whose visibility follows an enabled flag. setEnabled
 * sets bit 1 and setLabel sets bit 2; each notifies its property id and requests a rebind, and
 * invalidateAll sets bit 4 for a full pass. executeBindings takes and clears the bits under the
 * lock, then writes the title under mask 6 and the card visibility under mask 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardInfoBinding extends ToggleCardBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 come from these view ids; slots 0 and 1 are the tagged card and title.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(2131361882, 2);
        sViewsWithIds.put(2131363467, 3);
        sViewsWithIds.put(2131363460, 4);
    }

    private long mDirtyFlags;

    public CardInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[2], (AppCompatTextView) bindings[1], (CardView) bindings[0], (View) bindings[4], (AppCompatTextView) bindings[3]);
        // Overwritten by invalidateAll at the end of the constructor, so the first pass sees only
        // bit 4.
        mDirtyFlags = -1L;
        titleText.setTag(null);
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean enabled = this.enabled;
        String label = this.label;
        // 5 is bit 1 plus the full-rebind bit 4. Example: setEnabled(false) gives cardVisibility 8
        // (GONE), while true leaves 0 (VISIBLE).
        long enabledFlags = dirtyFlags & 5L;
        int cardVisibility = 0;
        if (enabledFlags != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                if (enabled) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (!enabled) {
                cardVisibility = 8;
            }
        }

        // A label-only change rewrites only the title. cardVisibility keeps its default 0 but is
        // not applied, because mask 5 does not match.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(titleText, label);
        }

        if ((dirtyFlags & 5L) != 0L) {
            cardView.setVisibility(cardVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 159 unboxes its argument, so it needs a non-null Boolean; any id other than 72 and
        // 159 is refused.
        boolean variableSet = true;
        if (72 == variableId) {
            setLabel((String) variable);
        }
        else if (159 == variableId) {
            setEnabled((Boolean) variable);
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
