/*
 * Fills the geofence details pager item from three inputs: the geofence, the radius and the
 * geofence stats. Each of those three setters stores its value, raises its bit and requests a
 * rebind; the other setters only store a field. executeBindings takes and clears the bits under
 * the lock. It rewrites the name, the radius text, or the entry and exit texts only when their own
 * bit or the full-rebind bit is set, and it formats the strings from the root view's resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.privalio.R;
import com.privalio.drarorio.sdk.data.Geofence;
import com.privalio.drarorio.sdk.data.GeofenceStats;
import listeners.GeofenceListener;

/**
 * Binding of layout_geofence_pager_item. Dirty bits are 0x1 geofence, 0x2 radius, 0x4 geofenceStats and
 * 0x8 full rebind: the name, the radius and the stats' entries and exits go to their texts. No caller sets
 * target, status, severity or active, so no view reads them.
 */
public class GeofenceDetailsBindingImpl extends GeofenceDetailsBinding {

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

    public GeofenceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root, and 1 to 14 are handed to the superclass constructor in
        // the order its parameters expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private GeofenceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1] /* nameText */
            , (AppCompatTextView) bindings[2] /* descriptionText */
            , (View) bindings[3] /* separator */
            , (AppCompatTextView) bindings[4] /* countText */
            , (AppCompatButton) bindings[5] /* editButton */
            , (AppCompatTextView) bindings[6] /* emptyText */
            , (Guideline) bindings[7] /* guideline */
            , (AppCompatTextView) bindings[8] /* enterText */
            , (AppCompatImageView) bindings[9] /* enterIcon */
            , (AppCompatImageView) bindings[10] /* exitIcon */
            , (AppCompatTextView) bindings[11] /* statsText */
            , (AppCompatTextView) bindings[12] /* distanceText */
            , (View) bindings[13] /* bottomDivider */
            , (AppCompatTextView) bindings[14] /* footerText */
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the tags that mapBindings used to locate each of these views once they are held
        // in fields.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.separator.setTag(null);
        this.countText.setTag(null);
        this.editButton.setTag(null);
        this.emptyText.setTag(null);
        this.guideline.setTag(null);
        this.enterText.setTag(null);
        this.enterIcon.setTag(null);
        this.exitIcon.setTag(null);
        this.statsText.setTag(null);
        this.distanceText.setTag(null);
        this.bottomDivider.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit. Every mask in executeBindings includes it, so the first
            // pass after construction writes all of the bound texts.
            mDirtyFlags = 0x8L;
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
    public void setTarget(@Nullable GeofenceListener Target) {
        // Stored without a dirty bit or a rebind request, so changing this value alone never
        // refreshes any view.
        this.mTarget = Target;
    }

    @Override
    public void setStatus(@Nullable int Status) {
        this.mStatus = Status;
    }

    @Override
    public void setRadius(@Nullable double Radius) {
        this.mRadius = Radius;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setGeofence(@Nullable Geofence Geofence) {
        this.mGeofence = Geofence;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setGeofenceStats(@Nullable GeofenceStats GeofenceStats) {
        this.mGeofenceStats = GeofenceStats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setActive(@Nullable boolean Active) {
        this.mActive = Active;
    }

    @Override
    public void setSeverity(@Nullable int Severity) {
        this.mSeverity = Severity;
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
        Geofence geofence = mGeofence;
        GeofenceStats stats = mGeofenceStats;
        // 0x9 means geofence or full rebind; with no geofence the name text is cleared to null
        // rather than kept.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, geofence != null ? geofence.getName() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa means radius or full rebind. The radius is the single format argument of
            // label_square_meter_suffix. For example, setGeofence followed by setRadius leaves
            // flags 0x3, and 0x3 & 0xa is 0x2, so this text is rewritten together with the name.
            TextViewBindingAdapter.setText(this.distanceText, getRoot().getResources().getString(R.string.label_square_meter_suffix, mRadius));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc means stats or full rebind. Both texts are set together, each from its own
            // format string with entries or exits as the argument, and a null stats clears both.
            TextViewBindingAdapter.setText(this.enterText, stats != null ? getRoot().getResources().getString(R.string.geofence_details_entries, stats.getEntries()) : null);
            TextViewBindingAdapter.setText(this.statsText, stats != null ? getRoot().getResources().getString(R.string.geofence_details_exits, stats.getExits()) : null);
        }
    }
}
