/*
 * Binds one geofence row. The name text follows the current geofence, and a click listener, set
 * once in the constructor, reads the latest geofence and callback at tap time. setGeofence raises
 * the dirty bit and requests a rebind. setCallback only stores the field, which is enough because
 * the listener reads it when the row is tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.GeofenceCallback;

import com.privalio.drarorio.sdk.data.Geofence;

/**
 * Binding of item_geofence_row: shows the geofence name and passes a tap on the row to the
 * callback.
 */
public class GeofenceItemBindingImpl extends GeofenceItemBinding {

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
    private long mDirtyFlags = -1L;

    public GeofenceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the row root and 1 the name text passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GeofenceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Attached before invalidateAll and never replaced. It does nothing until both the
        // callback and the geofence are non-null.
        this.mboundView0.setOnClickListener(view -> {
            GeofenceCallback callback = this.mCallback;
            Geofence geofence = this.mGeofence;
            if (callback != null && geofence != null) {
                callback.onGeofence(geofence);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses the same 0x1 bit as setGeofence, since executeBindings has only one thing to
            // write and checks no bits.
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
    public void setGeofence(@Nullable Geofence geofence) {
        this.mGeofence = geofence;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setCallback(@Nullable GeofenceCallback callback) {
        // No dirty bit or rebind is needed: no view shows the callback, and the click listener
        // reads this field when tapped.
        this.mCallback = callback;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        Geofence geofence = this.mGeofence;
        // Runs on every pass regardless of the flags; a null geofence clears the name.
        this.nameText.setText(geofence != null ? geofence.getName() : null);
    }
}
