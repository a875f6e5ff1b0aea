/*
 * Binds a card with one label whose text follows a title variable. The view array has two slots
 * and no id map. setTitle marks bit 1 and invalidateAll sets bit 2; either bit makes
 * executeBindings write the title into the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextCardBinding extends CardBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // With a null id map, mapBindings finds no views by id; both slots come from the card and
        // the label, whose tags the constructor clears.
        viewIds = null;
    }

    private long dirtyFlags;
    private final AppCompatTextView label;

    public TextCardBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, includedLayouts, viewIds));
    }

    private TextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView)bindings[0]);
        dirtyFlags = -1L;
        this.cardView.setTag(null);
        // The label stays private; only the card is exposed through the base class.
        this.label = (AppCompatTextView)bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        String str = mTitle;

        // The mask covers bit 1 (title changed) and bit 2 (full rebind). Example: after only
        // setTitle("A"), dirty is 1 and the label is set to "A".
        long maskedFlags = dirty & 3L;
        if(maskedFlags != 0L)
            TextViewBindingAdapter.setText(label, str);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 127 is accepted; a value that is not a String fails the cast.
        if (127 == variableId) {
            setTitle((String) variable);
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
