/*
 * Maps eight views and routes a tap on the root view through a ClickListener that calls back into
 * invoke with source id 1. The selected, bike and click-listener setters only store their values;
 * they set no dirty bit and request no rebind, so nothing shown changes when they are called.
 * executeBindings only attaches the click listener, on a full rebind. Because invoke reads
 * mClickListener at tap time, a listener set after binding still receives taps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bike.listener.BikeItemCallback;
import callback.ClickListener;
import com.privalio.drarorio.sdk.data.Bike;

/**
 * Binding of layout_bike_switch_item_card: maps its views and included layouts; the variables are kept for the screen.
 */
public class BikeCardBinding3Impl extends BikeCardBinding3 implements ClickListener.Listener {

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
    /**
     * -1 means pending until the first executeBindings; 0x1 is the only bit ever set afterwards,
     * by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and reattached to the root on each full rebind.
     */
    private final View.OnClickListener mCallback1;

    public BikeCardBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BikeCardBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1] /* actionButton */
            , (AppCompatImageView) bindings[2] /* badgeActionButton */
            , (AppCompatImageView) bindings[3] /* bikeImageView */
            , (LinearLayoutCompat) bindings[4] /* bikeInfoPanel */
            , (AppCompatTextView) bindings[5] /* bikeSubTitle */
            , (AppCompatTextView) bindings[6] /* bikeTitle */
            , (CardView) bindings[7] /* actionIcon */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.badgeActionButton.setTag(null);
        this.bikeImageView.setTag(null);
        this.bikeInfoPanel.setTag(null);
        this.bikeSubTitle.setTag(null);
        this.bikeTitle.setTag(null);
        this.actionIcon.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first
        // executeBindings has a listener to attach; invoke ignores the source id 1 it carries.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setSelected(@Nullable boolean selected) {
        // Only stores the value; no rebind is requested, so no view reflects it.
        this.mSelected = selected;
    }

    @Override
    public void setBike(@Nullable Bike bike) {
        this.mBike = bike;
    }

    @Override
    public void setClickListener(@Nullable BikeItemCallback clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The card's tap goes to the click listener set at the time of the tap.
    @Override
    public final void invoke(int sourceId, View view) {
        // Read into a local so the null check and the call use the same reference even if the
        // field is replaced meanwhile.
        BikeItemCallback clickListener = mClickListener;
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the listener is attached only after a full
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
}
