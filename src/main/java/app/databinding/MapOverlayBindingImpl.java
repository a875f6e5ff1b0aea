/*
 * Binds the range map item's root, map view and two coordinate text views, mapped from slots 0 to
 * 3. The four map settings are only stored in fields of the base binding for the screen to read.
 * Setting them raises no dirty bit and requests no rebind. Binding therefore has nothing to apply:
 * invalidateAll sets bit 0x1 and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Binding of item_range_map: maps its views and included layouts; the variables are kept for the screen.
 */
public class MapOverlayBindingImpl extends MapOverlayBinding {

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

    public MapOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, none from includes: the root, the map, the latitude text and the longitude
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MapOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MapView) bindings[1] /* map */
            , (AppCompatTextView) bindings[2] /* latitudeText */
            , (AppCompatTextView) bindings[3] /* longitudeText */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.map.setTag(null);
        this.latitudeText.setTag(null);
        this.longitudeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bit only makes hasPendingBindings report true until the next pass clears it.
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
    public void setFollowingUser(@Nullable boolean FollowingUser) {
        // Stored without a rebind, so a change takes effect only where the screen reads the field.
        this.mFollowingUser = FollowingUser;
    }

    @Override
    public void setCompassEnabled(@Nullable boolean CompassEnabled) {
        this.mCompassEnabled = CompassEnabled;
    }

    @Override
    public void setZoomLevel(@Nullable Integer ZoomLevel) {
        // Keeps null as given, unlike the other three settings, which take primitives.
        this.mZoomLevel = ZoomLevel;
    }

    @Override
    public void setShowLocation(@Nullable boolean ShowLocation) {
        this.mShowLocation = ShowLocation;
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
            // Clearing the flags is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
