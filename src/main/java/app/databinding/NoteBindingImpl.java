/*
 * Binds one nullable string to a text view inside a container, using a three-slot view array
 * (root, container, text) from mapBindings. setNote and setVariable store the value, mark a dirty
 * bit and request a rebind. executeBindings later snapshots and clears the flags under the lock
 * and pushes the stored note into the text view. Because the constructor calls invalidateAll, the
 * first pass sets the text even if no note is ever set.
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

/**
 * Binding of layout_sub_header_with_line. Dirty bits are 0x1 full rebind and 0x2 note, which goes to the note text.
 */
public class NoteBindingImpl extends NoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1, so a pass is
     * pending from the start.
     */
    private long mDirtyFlags = -1L;

    public NoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1] /* noteContainer */
            , (AppCompatTextView) bindings[2] /* noteText */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.noteContainer.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any note bit; 0x1 alone still covers the note
            // because executeBindings tests both bits.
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
    public void setNote(@Nullable String Note) {
        this.note = Note;
        synchronized(this) {
            // ORed in so that a pending full rebind is kept.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This is the only id accepted; any other id returns false and changes nothing.
        if (243 == variableId) {
            setNote((String) variable);
            return true;
        }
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
            // The snapshot and clear happen under the lock, so a setNote racing with this pass
            // either lands before the snapshot or sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The field is read after the lock is released, and a null note is passed through
            // unchanged.
            TextViewBindingAdapter.setText(this.noteText, note);
        }
    }
}
