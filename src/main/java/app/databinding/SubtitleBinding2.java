/*
 * Binds one subtitle string into a text view inside a row that also holds a FrameLayout.
 * setSubtitle stores the value, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2,
 * and executeBindings clears the bits and writes the text when either bit is set. setVariable also
 * lets the subtitle be set by its numeric id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubtitleBinding2 extends SubtitleRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the FrameLayout is found by id, and it goes into slot 2. Slot 0 is the root
        // container and slot 1 is the text view.
        viewsWithIds.put(2131362517, 2);
    }

    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    private long dirtyFlags = -1L;

    public SubtitleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SubtitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2], (LinearLayoutCompat) bindings[0]);

        this.container.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String subtitle = this.subtitle;

        // Mask 3 covers both a subtitle change and a full refresh. The first pass after
        // construction therefore writes the current value, which is null if setSubtitle was never
        // called.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 86 is the same id that setSubtitle reports through notifyPropertyChanged. A non-String
        // value throws ClassCastException. Any other id returns false, so the caller knows the id
        // was not handled.
        if (86 == variableId) {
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
