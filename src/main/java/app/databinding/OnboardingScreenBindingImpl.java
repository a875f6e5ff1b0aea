/*
 * Wires the next button to the back listener through a ClickListener that calls onClick with
 * source id 1. setListener stores the listener and only onClick reads it, so changing the listener
 * needs no view update. executeBindings attaches the shared click callback on the full-rebind bit
 * 0x2. Views with ids are located through the static id-to-slot map, and the button by its binding
 * tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.BR;
import com.privalio.R;
import com.privalio.customviews.IndicatorView;

import app.listener.BackListener;
import callback.ClickListener;

/**
 * Binding of fragment_troubleshooting_onboarding. The next button's click goes to listener.onBack;
 * the other views are found by id.
 */
public class OnboardingScreenBindingImpl extends OnboardingScreenBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding slots 2 to 5; slot 0 is the root and slot 1 is the next button,
        // which mapBindings finds by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.indicator, 5);
    }

    @NonNull
    private final View mboundView0;
    /**
     * A single callback is created in the constructor and reused, so rebinding never allocates a
     * new listener.
     */
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public OnboardingScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OnboardingScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[3]
            , (ViewPager) bindings[4]
            , (IndicatorView) bindings[5]
            , (AppCompatButton) bindings[1]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // As a final field it must be assigned here, before the first pass can attach it.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full rebind and replaces the listener bit 0x1, which executeBindings
            // never tests.
            mDirtyFlags = 0x2L;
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
    public void setListener(@Nullable BackListener listener) {
        // Read only at click time, so no view is rebound for it.
        this.listener = listener;
        synchronized(this) {
            // Marks bit 0x1, which executeBindings does not test, so the pass leaves the button's
            // callback as it is.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the listener property that its value changed.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the listener variable is accepted; the cast throws ClassCastException for a value
        // of another type.
        if (BR.listener == variableId) {
            setListener((BackListener) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaches on full rebind only; the callback reads the listener at click time, so it never
        // needs reattaching.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nextButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no listener set, the tap is dropped.
        BackListener listener = this.listener;
        if (listener != null) {
            listener.onBack();
        }
    }
}
