/*
 * Binds a layout made of a ConstraintLayout container, two included layouts (headerView and
 * topView), a Lottie animation view and an action button. It pushes the label string into
 * topView's title and routes the button's click to the bound FirmwareListener. Setters set a bit
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock and touches only the views whose bits are set. The included bindings are invalidated,
 * polled and executed together with this one, so pending work in them counts as pending here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.bike.callback.FirmwareListener;
import callback.ClickListener;

public class BikeRegistrationBinding4 extends LottieHeaderBinding implements ClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Paired by position with the two include names and with the slot indexes 2 and 3 in the
        // call below.
        int[] includes = {2131558529, 2131558605};
        int[] include1 = {2, 3};

        // Includes under the view at index 0 fill slots 2 and 3 of the binding array, which the
        // private constructor casts to ToggleRowBinding and InfoTextBinding.
        sIncludes.setIncludes(0, new String[]{"fragment_level_two_header", "layout_bike_registration_lottie_top_view"}, include1, includes);
        sViewsWithIds = new SparseIntArray();
        // The only view located by id lands in slot 4, which the constructor casts to
        // LottieAnimationView.
        sViewsWithIds.put(2131362829, 4);
    }

    private final View.OnClickListener onClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 32 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout container;

    public BikeRegistrationBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers slots 0 to 4: the container, the button, the two includes and the
        // animation view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BikeRegistrationBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // Slots are passed in the order the base constructor expects, so slot 1 becomes
        // actionButton. The 2 is forwarded to ViewDataBinding as the local field count.
        super(bindingComponent, root, 2, (ToggleRowBinding) objects[2], (LottieAnimationView) objects[4], (AppCompatButton) objects[1], (InfoTextBinding) objects[3]);
        // Both included bindings are registered as contained in this binding before invalidateAll
        // runs, so the invalidateAll calls on them below reach bindings that are already attached.
        setContainedBinding(headerView);

        this.container = (ConstraintLayout) objects[0];
        // Clears the tag that mapBindings used to find this view.
        this.container.setTag(null);

        this.actionButton.setTag(null);

        setContainedBinding(topView);
        setRootTag(root);
        // Built before invalidateAll, so the first pass, driven by bit 32, installs a non-null
        // listener on actionButton.
        onClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public void setLabel(@Nullable String label) {
        mLabel = label;
        synchronized (this) {
            // Bit 16 is one of the two bits in mask 48 (16 | 32) that executeBindings tests before
            // writing topView's title.
            mDirtyFlags |= 16L;
        }

        notifyPropertyChanged(186);
        super.requestRebind();
    }

    public void setItem(@Nullable FirmwareListener newVal) {
        mItem = newVal;
        synchronized (this) {
            // Bit 8 is not in any mask that executeBindings tests, so the pass only clears it; the
            // click path reads mItem when the click happens instead.
            mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(265);
        super.requestRebind();
    }


    @Override
    public final void invoke(int sourceId, View view) {
        // Copying mItem into a local keeps the null check and the call on the same reference, even
        // if setItem runs in between.
        FirmwareListener listener = mItem;
        if (listener != null) {
            listener.onFirmwareChecked();
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String labelValue;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the bits under the lock, so bits that setters add during this
            // pass remain for the next pass.
            mDirtyFlags = 0;
        }
        labelValue = mLabel;
        // Example: after invalidateAll the flags are 32, and 32 & 48 = 32, so both the listener
        // and the title are bound. A later setLabel alone gives 16, and 16 & 48 = 16 rewrites only
        // the title.
        long labelDirty = dirtyFlags & 48;
        if ((dirtyFlags & 32) != 0) {
            actionButton.setOnClickListener(onClickListener);
        }
        if (labelDirty != 0) {
            topView.setTitle(labelValue);
        }
        // The included bindings are executed on every pass, after this binding's own writes,
        // whether or not any of its bits were set.
        ViewDataBinding.executeBindingsOn(headerView);
        ViewDataBinding.executeBindingsOn(topView);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the contained bindings after the lock is released, so pending work in either
        // child keeps this binding pending.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (topView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 32 rather than OR-ing it in, which drops any other pending bits; 32 alone
            // already triggers both view writes.
            mDirtyFlags = 32;
        }
        headerView.invalidateAll();
        topView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 186 goes to setLabel and id 265 goes to setItem; any other id returns false so the
        // caller knows the variable was not taken.
        if (186 == variableId) {
            setLabel((String) variable);
        }
        else if (265 == variableId) {
            setItem((FirmwareListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
