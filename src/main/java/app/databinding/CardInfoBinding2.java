/*
 * Shows three optional strings on a card: title in primaryText, subtitle in secondaryText and
 * value in tertiaryText. Each setter marks its own dirty bit and requests a rebind.
 * executeBindings snapshots the bits and handles each string whose bit, or the full-rebind bit 8,
 * is set. For each such string it writes the text and shows the view only when the string is
 * non-null. With sViewsWithIds null, no views are looked up through an id table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardInfoBinding2 extends SummaryCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits are 1 for title, 2 for value, 4 for subtitle and 8 for a full rebind. Subtitle takes 4
     * and value 2, which is not the order of the setters.
     */
    private long mDirtyFlags = -1L;

    public CardInfoBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CardInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root card, and slots 1 to 3 become primaryText, secondaryText and
        // tertiaryText in that order.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (CardView) bindings[0]);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 39, 40 and 41 are the ids setVariable maps to title, subtitle and value.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setValue(String value) {
        this.value = value;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleText = this.title;
        String valueText = this.value;
        String subtitleText = this.subtitle;
        int titleVisibility;
        int valueVisibility;
        // The visibility values are View constants: 0 is VISIBLE and 8 is GONE. A view whose bit
        // is clear keeps its current state, because its write block below is skipped.
        int subtitleVisibility = 0;
        // Mask 9 is title bit 1 plus full bit 8. Example: setTitle(null) gives j = 1 and
        // titleMissing is true, so primaryText is emptied and set to GONE while the other two
        // views are untouched. An empty string is not null, so the view stays visible with no
        // text.
        if ((j & 9) != 0) {
            boolean titleMissing = titleText == null;
            if ((j & 9) != 0) {
                j |= titleMissing ? 128L : 64L;
            }
            titleVisibility = titleMissing ? 8 : 0;
        } else {
            titleVisibility = 0;
        }
        // Mask 10 is value bit 2 plus full bit 8.
        if ((j & 10) != 0) {
            boolean valueMissing = valueText == null;
            if ((j & 10) != 0) {
                j |= valueMissing ? 512L : 256L;
            }
            valueVisibility = valueMissing ? 8 : 0;
        } else {
            valueVisibility = 0;
        }
        // Mask 12 is subtitle bit 4 plus full bit 8. After invalidateAll, j is 8, so all three
        // views are rewritten.
        if ((j & 12) != 0) {
            boolean subtitleMissing = subtitleText == null;
            if ((j & 12) != 0) {
                j |= subtitleMissing ? 32L : 16L;
            }
            subtitleVisibility = subtitleMissing ? 8 : 0;
        }
        // Text and visibility change together, so a null value both clears the text and hides the
        // view in the same pass.
        if ((j & 9) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, titleText);
            this.primaryText.setVisibility(titleVisibility);
        }
        if ((j & 12) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, subtitleText);
            this.secondaryText.setVisibility(subtitleVisibility);
        }
        if ((j & 10) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryText, valueText);
            this.tertiaryText.setVisibility(valueVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 matches all three masks, so the next pass rewrites every view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (39 == variableId) {
            setTitle((String) variable);
        }
        else if (40 == variableId) {
            setSubtitle((String) variable);
        }
        else if (41 == variableId) {
            setValue((String) variable);
        }
        else {
            // An unknown id returns false. A non-String value for a known id throws
            // ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
