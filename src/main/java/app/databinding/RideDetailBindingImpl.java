/*
 * Binds a ride to its list row over nine slots; slot 8 is the name text, held privately. setRide
 * marks bit 0x2 and requests a rebind, while setStats only stores the callback. Each pass
 * snapshots and clears the flags under the lock and refreshes the texts when any bit is set and a
 * ride is present. It installs the row's click listener on full rebind only, and that listener
 * reads ride and stats at tap time.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.common.utils.UiUtils;
import app.ride.callbacks.PageChangeCallback;
import com.privalio.R;
import com.privalio.drarorio.sdk.data.Ride;

/**
 * Binding of layout_item_ride. Dirty bits are 0x1 full rebind and 0x2 ride: the ride's name, distance (km, one
 * decimal) and active time go to their texts, and a tap on the row hands the ride's id to stats.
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
    @NonNull
    private final AppCompatTextView mboundView8;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RideDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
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
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setStats(@Nullable PageChangeCallback stats) {
        // No rebind is requested; the click listener reads stats when tapped, so a null value just
        // drops taps.
        this.stats = stats;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected; ride and stats can only be set through their setters.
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
        Ride ride = this.ride;
        // With a null ride the texts keep whatever they showed before and are not cleared.
        if ((dirtyFlags & 0x3L) != 0 && ride != null) {
            this.mboundView8.setText(ride.getName());
            // The distance is divided by 1000 before roundToTenth, and the result fills the
            // ride_item_distance string resource.
            this.distanceText.setText(getRoot().getResources().getString(R.string.ride_item_distance,
                    UiUtils.INSTANCE.roundToTenth(ride.getDistanceTraveled() / 1000)));
            Integer activeTime = ride.getActiveTime();
            // Multiplying by 1000L makes the product a long, so a large time can't overflow int;
            // for example, 90 becomes 90000. A null active time sets the duration text to null.
            this.durationText.setText(activeTime != null ? UiUtils.INSTANCE.formatDuration(activeTime * 1000L) : null);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Installed on full rebind only; it reads this.ride at tap time, so later setRide
            // calls need no new listener.
            this.mboundView0.setOnClickListener(v -> {
                Ride clicked = this.ride;
                // Both the ride and stats must be non-null, otherwise the tap is ignored.
                if (clicked != null && stats != null) {
                    stats.onPageChanged(clicked.getId());
                }
            });
        }
    }
}
