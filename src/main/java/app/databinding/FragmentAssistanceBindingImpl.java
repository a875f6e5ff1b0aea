/*
 * Binds one variable, callbacks, to the call button and forwards full rebinds to the included
 * header. setCallbacks stores the value, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2 and also invalidates the header. executeBindings clears the bits in one locked step,
 * replaces the click listener when either bit is set, and then runs the header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.R;

import app.assistance.AssistanceView;

/**
 * Binding of fragment_assistance. The header is included in slot 1 and lands in slot 3; the call
 * button asks the callbacks to dial the assistance number.
 */
public class FragmentAssistanceBindingImpl extends FragmentAssistanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 root, 1 header container, 2 call button, 3 header binding, and 4 to 6 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"fragment_web_header"}, new int[] {3}, new int[] {R.layout.fragment_web_header});
        // Views listed here are found by their ids rather than by binding tags, which is why their
        // tags are not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.addressText, 5);
        sViewsWithIds.put(R.id.frameNumberText, 6);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final View headerContainer;
    private long mDirtyFlags = -1L;

    public FragmentAssistanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAssistanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentWebHeaderBinding) bindings[3], (MapView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[2]);
        // Linking the header means its own rebind requests go through this binding.
        setContainedBinding(header);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.headerContainer = (View) bindings[1];
        this.headerContainer.setTag(null);
        // Views mapped by tag have the tag cleared; the id-mapped views keep theirs.
        this.callButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCallbacks(@Nullable AssistanceView callbacks) {
        this.callbacks = callbacks;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: the full-rebind bit 0x2 already falls under the callbacks
            // branch's mask of 0x3.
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
        // Pending header work counts too, once this binding's own bits are clear.
        return header.hasPendingBindings();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistanceView callbacks = this.callbacks;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setCallbacks(null) sets 0x1 and the pass removes the listener; a non-null
            // value installs a lambda that calls showMessage on the instance captured in this
            // pass.
            this.callButton.setOnClickListener(callbacks == null ? null : v -> callbacks.showMessage());
        }
        // Runs after the listener is set, so the header's pending work is applied in the same
        // pass.
        executeBindingsOn(header);
    }
}
