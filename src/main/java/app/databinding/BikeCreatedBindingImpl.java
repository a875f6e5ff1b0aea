/*
 * Wires an inflated layout with one included header and eight plain views to a BikeCreatedCallback
 * presenter. setPresenter and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, reinstalls the confirm button's click
 * listener when either bit is set, and then binds the header. The header's invalidation and
 * pending state are folded into this binding's own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.BikeCreatedCallback;

import com.privalio.R;

/**
 * Binding of fragment_view_bike_profile: maps the header include and the views, and sends the
 * confirm button's clicks to the presenter.
 */
public class BikeCreatedBindingImpl extends BikeCreatedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) holds one include whose binding lands in slot 1, and slots 2 to 9 hold
        // the plain views: ten slots, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"fragment_level_two_header"}, new int[] {1}, new int[] {R.layout.fragment_level_two_header});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final AppCompatButton confirmButton;
    /**
     * Bit 0x1 marks a new presenter and 0x2 a full invalidate. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public BikeCreatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BikeCreatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ToggleRowBinding) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers header as a child of this binding; invalidateAll, hasPendingBindings and
        // executeBindings each reach into it as well.
        setContainedBinding(this.header);
        this.topSection.setTag(null);
        this.bikeImage.setTag(null);
        this.bikeName.setTag(null);
        this.bottomSection.setTag(null);
        this.frameNumber.setTag(null);
        this.codeLabel.setTag(null);
        this.codeValue.setTag(null);
        this.confirmButton = (AppCompatButton) bindings[9];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending presenter bit is dropped; the full-invalidate
            // bit alone already makes executeBindings redo the listener.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings();
    }

    @Override
    public void setPresenter(@Nullable BikeCreatedCallback presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised here, so the presenter can only be set through
        // setPresenter.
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
            // Copy and clear under the lock, so a setter running during this pass sets a fresh bit
            // for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BikeCreatedCallback presenter = this.presenter;
        // Mask 0x3 covers both bits: right after construction the flags are 0x2, so the first pass
        // installs the listener, and a later setPresenter leaves 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // The presenter is read at click time, so a later setPresenter(null) silences the button.
            this.confirmButton.setOnClickListener(presenter == null ? null : v -> {
                BikeCreatedCallback current = this.presenter;
                if (current != null) {
                    current.onConfirmClick();
                }
            });
        }
        executeBindingsOn(header);
    }
}
