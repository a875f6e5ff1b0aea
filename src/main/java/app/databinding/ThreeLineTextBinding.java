/*
 * Concrete binding for a card with three text views, each fed by one String variable. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then rewrites
 * only the text views whose bit, or the full-rebind bit, is set. Setter names and the fields they
 * write differ: setTitle writes caption, setSubtitle writes title and setCaption writes subtitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.TextViewNoClipping;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ThreeLineTextBinding extends CardTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no includes or id-only views; the four slots are the card and three text
        // views.
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 title field, 0x2 subtitle field, 0x4 caption field, 0x8 full rebind.
     */
    private long mDirtyFlags;

    public ThreeLineTextBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ThreeLineTextBinding.sIncludes, ThreeLineTextBinding.sViewsWithIds));
    }

    private ThreeLineTextBinding(final DataBindingComponent bindingComponent, final View nullable, final Object[] array) {
        super(bindingComponent, nullable, 0, (AppCompatTextView) array[3], (CardView) array[0], (AppCompatTextView) array[1], (TextViewNoClipping) array[2]);
        // Replaced by invalidateAll, so the first pass has only bit 0x8 set, which refreshes all
        // three texts.
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.card.setTag(null);
        this.valueText.setTag(null);
        this.noteText.setTag(null);
        this.setRootTag(nullable);
        this.invalidateAll();
    }

    @Override
    public void setTitle(final String caption) {
        // Stores the value into caption, which executeBindings shows in nameText.
        this.caption = caption;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(final String title) {
        // Stores the value into title, which is shown in valueText.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setCaption(final String subtitle) {
        // Stores the value into subtitle, which is shown in noteText.
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }
        final String title = this.title;
        final String subtitle = this.subtitle;
        final String caption = this.caption;
        // Each mask pairs one field's bit with the full bit 0x8: 0x9 for title, 0xA for subtitle
        // and 0xC for caption. Example: after setSubtitle only 0x1 is set, so only valueText is
        // rewritten.
        final long n = 0x9L & mDirtyFlags;
        final long n2 = 0xAL & mDirtyFlags;
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            // Null strings are passed to TextViewBindingAdapter unchanged.
            TextViewBindingAdapter.setText(this.nameText, caption);
        }
        if (n != 0x0L) {
            TextViewBindingAdapter.setText(this.valueText, title);
        }
        if (n2 != 0x0L) {
            TextViewBindingAdapter.setText(this.noteText, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids match the ones each setter reports: 17 goes to setTitle, 163 to setSubtitle and 264
        // to setCaption; any other id returns false.
        if (17 == variableId) {
            setTitle((String) variable);
        }
        else if (163 == variableId) {
            setSubtitle((String) variable);
        }
        else if (264 == variableId) {
            setCaption((String) variable);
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
