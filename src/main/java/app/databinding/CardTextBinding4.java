/*
 * Binds two strings into two text views of a card. setSecondText sets bit 1 and feeds titleView,
 * while setFirstText sets bit 2 and feeds subtitleView. invalidateAll sets bit 4, which matches
 * both masks. Each setter notifies its property id and requests a rebind, and executeBindings
 * applies only the texts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardTextBinding4 extends DualTextCardBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No untagged views are mapped; all three slots come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, but invalidateAll in the constructor sets it to 4 before any pass.
     */
    private long mDirtyFlags = -1L;
    private final AppCompatTextView titleView;
    private final AppCompatTextView subtitleView;

    public CardTextBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0]);
        // Clears the tags mapBindings used to find the bound views.
        cardRoot.setTag(null);
        titleView = (AppCompatTextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (AppCompatTextView) bindings[2];
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFirstText(String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String secondText = this.secondText;
        String firstText = this.firstText;
        // Mask 5 (bit 1 or 4) writes secondText into titleView, and mask 6 (bit 2 or 4) writes
        // firstText into subtitleView. Example: calling only setFirstText leaves titleView
        // unchanged.
        long firstTextFlags = dirtyFlags & 6L;
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(titleView, secondText);
        }

        if (firstTextFlags != 0L) {
            TextViewBindingAdapter.setText(subtitleView, firstText);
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
        // Ids 127 and 128 map to the two setters; any other id is refused with false.
        boolean variableSet = true;
        if (127 == variableId) {
            setFirstText((String) variable);
        }
        else if (128 == variableId) {
            setSecondText((String) variable);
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
