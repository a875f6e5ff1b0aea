/*
 * Concrete binding that maps the views of fragment_paywall (the root plus 22 children) into the
 * base class fields and stores five variables. Its setters only assign fields and never set a
 * dirty bit or request a rebind. executeBindings only clears the flags, so this class itself never
 * writes any variable to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.callbacks2.ScreenCallbacks;

/**
 * Binding of fragment_paywall: maps its views and included layouts; the variables are kept for the screen.
 */
public class VehicleDetailsBindingImpl extends VehicleDetailsBinding {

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

    public VehicleDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 23 slots, so index 22 is the last usable one. bindings[0] is the root, and
        // bindings[1] to bindings[22] fill the base constructor arguments in order; both lookup
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private VehicleDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. Adding or reordering a view
        // means changing both its index and its position here, or a cast fails or the wrong field
        // is filled.
        super(bindingComponent, root, 0
            , (View) bindings[1] /* background */
            , (AppCompatImageView) bindings[2] /* iconOne */
            , (AppCompatImageView) bindings[3] /* iconTwo */
            , (AppCompatImageView) bindings[4] /* iconThree */
            , (AppCompatImageView) bindings[5] /* iconFour */
            , (AppCompatImageView) bindings[6] /* iconFive */
            , (TextView) bindings[7] /* titleText */
            , (TextView) bindings[8] /* subtitleText */
            , (TextView) bindings[9] /* valueText */
            , (TextView) bindings[10] /* labelText */
            , (TextView) bindings[11] /* dateText */
            , (TextView) bindings[12] /* timeText */
            , (TextView) bindings[13] /* addressText */
            , (TextView) bindings[14] /* distanceText */
            , (TextView) bindings[15] /* durationText */
            , (TextView) bindings[16] /* statusText */
            , (LinearLayout) bindings[17] /* detailsContainer */
            , (View) bindings[18] /* divider */
            , (AppCompatImageView) bindings[19] /* closeIcon */
            , (ScrollView) bindings[20] /* scrollContainer */
            , (LinearLayout) bindings[21] /* headerContainer */
            , (LinearLayout) bindings[22] /* footerContainer */
            );
        this.mboundView0 = (View) bindings[0];
        // Each mapped view's tag is cleared once mapping is done, and setRootTag then tags the
        // root with this binding so it can be found from the view.
        this.mboundView0.setTag(null);
        this.background.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.durationText.setTag(null);
        this.statusText.setTag(null);
        this.detailsContainer.setTag(null);
        this.divider.setTag(null);
        this.closeIcon.setTag(null);
        this.scrollContainer.setTag(null);
        this.headerContainer.setTag(null);
        this.footerContainer.setTag(null);
        setRootTag(root);
        // invalidateAll sets the single full-rebind bit 0x1, so hasPendingBindings reports true
        // until the first executeBindings.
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
    public void setSummary(@Nullable ScreenCallbacks Summary) {
        this.mSummary = Summary;
    }

    @Override
    public void setShowRoute(@Nullable Boolean ShowRoute) {
        this.mShowRoute = ShowRoute;
    }

    @Override
    public void setShowStatus(@Nullable Boolean ShowStatus) {
        this.mShowStatus = ShowStatus;
    }

    @Override
    public void setShowBattery(@Nullable Boolean ShowBattery) {
        this.mShowBattery = ShowBattery;
    }

    @Override
    public void setShowDetails(@Nullable Boolean ShowDetails) {
        this.mShowDetails = ShowDetails;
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
        // Nothing is bound here: the method only resets the flags, which makes hasPendingBindings
        // false again. For example, 0x1 after invalidateAll becomes 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
