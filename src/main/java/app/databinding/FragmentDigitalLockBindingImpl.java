/*
 * Binds the digital-lock screen: five variables drive the confirmation panel, progress bar and
 * lock button visibility and the bike name and status texts, while four included layouts keep
 * bindings of their own. Setters mark dirty bits and request a rebind. executeBindings applies the
 * marked groups and then runs each included binding. invalidateAll and hasPendingBindings also
 * reach into the four included bindings, so the screen counts as bound only once all of them are.
 * The lock button's click goes through a ClickListener back into onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import app.views.BikeLockView;
import com.privalio.BR;
import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;

/**
 * Binding of fragment_digital_lock. Dirty bits are 0x1 listener, 0x2 showConfirmation, 0x4
 * loading, 0x8 bike, 0x10 statusText and 0x20 full rebind.
 */
public class FragmentDigitalLockBindingImpl extends FragmentDigitalLockBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: the root, the content view, four plain views, four included bindings and,
        // at index 10, the container that the toolbar and confirmation are included into.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar and the confirmation panel sit in main, the status and actions in the
        // content.
        sIncludes.setIncludes(10, new String[] {"layout_level_toolbar", "layout_lock_confirmation"}, new int[] {6, 7}, new int[] {R.layout.layout_level_toolbar, R.layout.layout_lock_confirmation});
        // Index 1 is the content view, so the status and actions bindings land in slots 8 and 9.
        sIncludes.setIncludes(1, new String[] {"layout_lock_status", "layout_header_title_subtitle"}, new int[] {8, 9}, new int[] {R.layout.layout_lock_status, R.layout.layout_header_title_subtitle});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    /**
     * One listener instance is shared, and the source ID 1 it passes back to onClick is not
     * checked there.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public FragmentDigitalLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDigitalLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LevelToolbarBinding) bindings[6] /* toolbar */
            , (LinearLayoutCompat) bindings[1] /* content */
            , (LockStatusBinding) bindings[8] /* lockStatus */
            , (TitleSubtitleBinding) bindings[9] /* lockActions */
            , (AppCompatTextView) bindings[2] /* bikeName */
            , (AppCompatTextView) bindings[3] /* statusView */
            , (AppCompatButton) bindings[4] /* lockButton */
            , (ProgressBar) bindings[5] /* progressBar */
            , (LockConfirmationBinding) bindings[7] /* confirmation */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the included binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.content.setTag(null);
        setContainedBinding(this.lockStatus);
        setContainedBinding(this.lockActions);
        this.bikeName.setTag(null);
        this.statusView.setTag(null);
        this.lockButton.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.confirmation);
        setRootTag(root);
        // Created before invalidateAll, so the full rebind queued by the constructor can attach it
        // to the lock button.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes them when
        // they are run at the end of executeBindings.
        toolbar.invalidateAll();
        lockStatus.invalidateAll();
        lockActions.invalidateAll();
        confirmation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding keeps the whole screen pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (lockStatus.hasPendingBindings()) {
            return true;
        }
        if (lockActions.hasPendingBindings()) {
            return true;
        }
        if (confirmation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable BikeLockView listener) {
        // Read only at click time, so no view changes with it.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setShowConfirmation(boolean showConfirmation) {
        this.mShowConfirmation = showConfirmation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setBike(@Nullable Bike bike) {
        this.mBike = bike;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bike);
        super.requestRebind();
    }

    @Override
    public void setStatusText(@Nullable String statusText) {
        this.mStatusText = statusText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only listener, loading and bike can be set by binding ID. showConfirmation and
        // statusText need their typed setters, and any other ID returns false.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((BikeLockView) variable);
        }
        else if (BR.loading == variableId) {
            // A null value here fails when the Boolean is unboxed for setLoading.
            setLoading((Boolean) variable);
        }
        else if (BR.bike == variableId) {
            setBike((Bike) variable);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setter that runs during this pass from
            // being lost, because it sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // Read into locals once so every view in this pass uses the same values.
        boolean showConfirmation = mShowConfirmation;
        boolean loading = mLoading;
        Bike bike = mBike;
        String statusText = mStatusText;
        String bikeNameText = null;

        // 0x28 is the bike bit plus the full-rebind bit; a null bike leaves bikeNameText null, so
        // the name view shows no text.
        if ((dirtyFlags & 0x28L) != 0) {
            if (bike != null) {
                bikeNameText = bike.getName();
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Only the included root's visibility is set here, and its inner views still bind
            // through their own binding.
            this.confirmation.getRoot().setVisibility(showConfirmation ? View.VISIBLE : View.GONE);
        }
        // While a change is sent the progress shows in place of the lock button.
        if ((dirtyFlags & 0x24L) != 0) {
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the button's space, so the layout does not shift while the bar
            // shows. For example, setLoading(true) sets 0x4, 0x4 & 0x24 is nonzero, the bar
            // becomes VISIBLE and the button INVISIBLE.
            this.lockButton.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.bikeName, bikeNameText);
        }
        // 0x30 is the status bit plus the full-rebind bit, and a null status clears the text.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        // The lock button gets its listener once per full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.lockButton.setOnClickListener(mCallback1);
        }
        // Each included binding runs its own pending updates after this binding's views are set.
        executeBindingsOn(toolbar);
        executeBindingsOn(lockStatus);
        executeBindingsOn(lockActions);
        executeBindingsOn(confirmation);
    }

    /**
     * The lock button asks the listener to show the confirmation panel. A tap while no listener
     * is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // Copied once so the null check and the call use the same reference; the call is
        // showProgress on the listener.
        BikeLockView listener = mListener;
        if (listener != null) {
            listener.showProgress();
        }
    }
}
