/*
 * Binds a map screen with three included layouts, each inside its own parent view. A header sits
 * in view 1 (binding slot 5), a reset section in view 2 (slot 4, kept privately as mHeader) and an
 * empty-state card in view 3 (slot 6). The enabled flag sets the card view's visibility, the model
 * is forwarded to mHeader, and a full refresh fills mHeader's email and password from a string
 * resource. Setters mark bits under the lock and request a rebind; executeBindings clears the
 * bits, applies updates, then runs the three children in order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mapbox.mapboxsdk.maps.MapView;

import app.R;
import listeners.MapModel;

public class MicrofloaterGeofenceBinding extends MapFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final CredentialsBinding mHeader;
    /**
     * Bits: 0x4 enabled, 0x10 model, 0x20 full refresh.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"fragment_level_two_header"}, new int[]{5}, new int[]{R.layout.fragment_level_two_header});
        sIncludes.setIncludes(2, new String[]{"fragment_cnt_reset"}, new int[]{4}, new int[]{R.layout.fragment_cnt_reset});
        sIncludes.setIncludes(3, new String[]{"layout_empty_geofence_card"}, new int[]{6}, new int[]{R.layout.layout_empty_geofence_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_card, 7);
        sViewsWithIds.put(R.id.info_pager, 8);
    }

    public MicrofloaterGeofenceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MicrofloaterGeofenceBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[2]
                , (CardView) bindings[3]
                , (HeaderView) bindings[6]
                , (ViewPager) bindings[8]
                , (ToggleRowBinding) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (MapView) bindings[7]
        );
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.cardView.setTag(null);
        setContainedBinding(this.infoSection);
        setContainedBinding(this.toolbarSection);
        this.constraintLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 4 is not passed to the base constructor, so it is kept in this field; registering
        // it as a child lets the pending, invalidate and execute calls include it.
        this.mHeader = (CredentialsBinding) bindings[4];
        setContainedBinding(this.mHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // mHeader is checked first, then toolbarSection, then infoSection; the first with pending
        // work ends the search.
        if (mHeader.hasPendingBindings()) {
            return true;
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit is set before each child is invalidated, so the one rebind
            // request covers all four bindings.
            mDirtyFlags = 0x20L;
        }
        mHeader.invalidateAll();
        toolbarSection.invalidateAll();
        infoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // The value is stored before the bit is set, so the rebind that sees bit 0x4 reads the
            // new flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setModel(MapModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        boolean enabled = this.enabled;
        int cardViewVisibility = 0;
        // field declaration
        MapModel model = this.model;
        // After setEnabled alone the flags are 0x4, so 0x4&0x24 is nonzero and only the visibility
        // updates. After setModel alone they are 0x10, so only the 0x30 block forwards the model.
        long dirtyFlagsAnd24 = dirtyFlags & 0x24L;
        long dirtyFlagsAnd30 = dirtyFlags & 0x30L;
        long dirtyFlagsAnd20 = dirtyFlags & 0x20L;
        if (dirtyFlagsAnd24 != 0) {
            if (dirtyFlagsAnd24 != 0) {
                if (enabled) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Disabled gives 4 (View.INVISIBLE), which hides the card but keeps its space in the
            // layout; enabled keeps 0 (View.VISIBLE).
            if (!enabled) {
                cardViewVisibility = 4;
            }
        }
        if (dirtyFlagsAnd24 != 0) {
            this.cardView.setVisibility(cardViewVisibility);
        }
        if (dirtyFlagsAnd20 != 0) {
            // Both fields take the same resource string, and only on a full refresh.
            this.mHeader.setEmail(getRoot().getResources().getString(2131953068));
            this.mHeader.setPassword(getRoot().getResources().getString(2131953068));
        }
        if (dirtyFlagsAnd30 != 0) {
            // The model is handed to the child before executeBindingsOn below, so the child binds
            // it in this same pass.
            this.mHeader.setModel(model);
        }
        // executeBindingsOn
        ViewDataBinding.executeBindingsOn(mHeader);
        ViewDataBinding.executeBindingsOn(toolbarSection);
        ViewDataBinding.executeBindingsOn(infoSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (84 == variableId) {
            // The cast unboxes a Boolean, so a null value for id 84 throws NullPointerException
            // before setEnabled runs.
            setEnabled((Boolean) variable);
        }
        else if (265 == variableId) {
            setModel((MapModel) variable);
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
}
