/*
 * Each setter stores its value, ORs its bit into mDirtyFlags under the instance lock and requests
 * a rebind. executeBindings later takes and clears those bits in one step and updates only the
 * views whose mask matches, so several setter calls before a frame collapse into a single pass.
 * invalidateAll marks a full rebind both here and in all four included bindings, and every pass
 * ends by running their pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.DetailModel;
import com.privalio.BR;
import com.privalio.R;
import state.ConnectionState;

/**
 * Binding of fragment_bike_controls. Dirty bits are 0x1 callback, 0x2 powerEnabled, 0x4
 * powerToggle, 0x8 connectionState, 0x10 loading and 0x20 full rebind.
 */
public class DigitalLockBindingImpl extends DigitalLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: slot 0 is the root, and the four layouts included directly under it are
        // mapped into slots 1 to 4 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_item_geofence_card", "item_control_motor", "item_control_button", "item_control_status"}, new int[] {1, 2, 3, 4}, new int[] {R.layout.layout_item_geofence_card, R.layout.item_control_motor, R.layout.item_control_button, R.layout.item_control_status});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-rebind
     * bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public DigitalLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of five, indexed the way
        // sIncludes sets out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DigitalLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ToggleBinding) bindings[1] /* toggle */
            , (ItemControlMotorBinding) bindings[2] /* powerButton */
            , (ControlButtonBinding) bindings[3] /* lockButton */
            , (ControlStatusBinding) bindings[4] /* statusView */
            );
        this.mboundView0 = (View) bindings[0];
        // The tag was only needed by mapBindings to find the view; clearing it leaves the view's
        // tag free.
        this.mboundView0.setTag(null);
        // Links each included binding to this one, so their rebind requests go through this
        // binding and run in its pass.
        setContainedBinding(this.toggle);
        setContainedBinding(this.powerButton);
        setContainedBinding(this.lockButton);
        setContainedBinding(this.statusView);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Forces the first pass to set every view, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: 0x20 alone matches every mask in executeBindings, so any single
            // bits still pending add nothing.
            mDirtyFlags = 0x20L;
        }
        toggle.invalidateAll();
        powerButton.invalidateAll();
        lockButton.invalidateAll();
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then each included binding in turn, and returns on the
            // first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toggle.hasPendingBindings()) {
            return true;
        }
        if (powerButton.hasPendingBindings()) {
            return true;
        }
        if (lockButton.hasPendingBindings()) {
            return true;
        }
        if (statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCallback(@Nullable DetailModel callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPowerEnabled(boolean powerEnabled) {
        this.mPowerEnabled = powerEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setPowerToggle(@Nullable Boolean powerToggle) {
        this.mPowerToggle = powerToggle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setConnectionState(@Nullable ConnectionState connectionState) {
        this.mConnectionState = connectionState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Only loading is announced as a changed property, so property-change observers of this
        // binding hear about it and not about the other setters.
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.loading is accepted by id; the other variables are set through their typed
        // setters, and false tells the caller the id was not handled.
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and is bound in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give the whole pass one consistent snapshot, even if a setter changes a
        // field meanwhile.
        DetailModel callback = mCallback;
        boolean powerEnabled = mPowerEnabled;
        Boolean powerToggle = mPowerToggle;
        ConnectionState connectionState = mConnectionState;
        boolean loading = mLoading;

        // The digital lock card and the notice hand their taps to the callback.
        if ((dirtyFlags & 0x21L) != 0) {
            this.lockButton.setListener(callback);
            this.statusView.setListener(callback);
        }
        // Example: after setPowerEnabled alone the flags are 0x2, so only this branch runs; after
        // invalidateAll they are 0x20 and every branch runs.
        if ((dirtyFlags & 0x22L) != 0) {
            this.toggle.switchBar.setEnabled(powerEnabled);
        }
        // A null powerToggle unboxes as false, which hides the toggle row.
        if ((dirtyFlags & 0x24L) != 0) {
            this.toggle.getRoot().setVisibility(ViewDataBinding.safeUnbox(powerToggle) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The toggle binding applies this model when executeBindingsOn runs below.
            this.toggle.setSwitchModel(connectionState);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The status notice is shown only while loading is true.
            this.statusView.getRoot().setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        // Included bindings run after this one, so the listeners, model and visibility set above
        // are applied in the same pass.
        executeBindingsOn(toggle);
        executeBindingsOn(powerButton);
        executeBindingsOn(lockButton);
        executeBindingsOn(statusView);
    }
}
