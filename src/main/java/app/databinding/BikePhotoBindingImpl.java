/*
 * Binds a screen whose root holds an included pair of buttons and an instruction text view, and
 * fills the two button labels from string resources. The constructor maps three view slots,
 * registers the included buttons binding as a child, and calls invalidateAll, which sets the
 * single dirty bit and marks the child dirty too. The next executeBindings writes both labels and
 * then runs the child's own pending bindings. setVariable rejects every id, so after the first
 * pass the labels are rewritten only when invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privalio.R;

/**
 * Binding of fragment_bike_photo: maps the included buttons and the instruction text.
 */
public class BikePhotoBindingImpl extends BikePhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 3 covers slot 0 (the root), slot 1 (the include) and slot 2 (the instruction view);
        // setIncludes on index 0 places the include inside the root and stores it in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_bluetooth_onboarding_buttons"}, new int[] {1}, new int[] {R.layout.layout_bluetooth_onboarding_buttons});
        sViewsWithIds = new SparseIntArray();
        // The instruction view is found by its view id rather than by a binding tag, and it lands
        // in slot 2.
        sViewsWithIds.put(R.id.instruction_view, 2);
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public BikePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BikePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DialogButtonsBinding) bindings[1] /* buttons */
            , (AppCompatTextView) bindings[2] /* instructionView */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included buttons binding to this one as its container, so the child is rebound
        // through this binding.
        setContainedBinding(this.buttons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 exists: the full rebind that writes the button labels.
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so hasPendingBindings and the next pass also cover the
        // buttons.
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flag is
        // clear.
        return buttons.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Flags are read and cleared under the lock, so a call that sets a bit during the pass
            // lands in the fresh flags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The buttons' words are set on a full rebind: take a photo (onRetry), skip (onDismiss).
        if ((dirtyFlags & 0x1L) != 0) {
            buttons.setFirstLabel(getRoot().getResources().getString(R.string.bike_picture_take));
            buttons.setSecondLabel(getRoot().getResources().getString(R.string.bike_picture_skip));
        }
        // Runs after the labels are set, so the child applies them in the same pass.
        executeBindingsOn(buttons);
    }
}
