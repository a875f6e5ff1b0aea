package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ride.callbacks.PageChangeCallback;
import com.privalio.drarorio.sdk.data.Ride;

/**
 * Binding of layout_item_ride: maps its views and included layouts; the variables are kept for the screen.
 */
public class RideDetailBindingImpl extends RideDetailBinding {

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

    public RideDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RideDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1] /* distanceText */
            , (LinearLayoutCompat) bindings[2] /* statsRow */
            , (AppCompatTextView) bindings[3] /* durationText */
            , (CardView) bindings[4] /* summaryCard */
            , (AppCompatImageView) bindings[5] /* rideIcon */
            , (CardView) bindings[6] /* iconCard */
            , (AppCompatTextView) bindings[7] /* dateText */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.distanceText.setTag(null);
        this.statsRow.setTag(null);
        this.durationText.setTag(null);
        this.summaryCard.setTag(null);
        this.rideIcon.setTag(null);
        this.iconCard.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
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
    public void setRide(@Nullable Ride ride) {
        this.ride = ride;
    }

    @Override
    public void setStats(@Nullable PageChangeCallback stats) {
        this.stats = stats;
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
    }
}
