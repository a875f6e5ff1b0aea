/*
 * Maps a layout of thirty-one views, with no includes, onto the fields of BikeDetailBinding3 and
 * turns an ActionListener view model into click listeners. Of the four setters, only setViewModel
 * marks the binding dirty and requests a rebind. On the next pass executeBindings reads the view
 * model and, when it is present, attaches one ActionListener call to each of three cards. The same
 * dirty bit serves both invalidateAll and setViewModel, so either one makes the listeners be
 * reinstalled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bike3.ActionListener;
import com.google.android.material.card.MaterialCardView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.BikeType;
import com.privalio.drarorio.sdk.data.BranoVo;

/**
 * Binding of fragment_branovo_onboarding_overview: maps its views and included layouts; the variables are kept for the screen.
 */
public class BikeDetailBinding3Impl extends BikeDetailBinding3 {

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
     * Starts at -1 so the binding counts as pending until invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public BikeDetailBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-two slots: 0 is the root and 1 to 31 are the views handed to the base constructor
        // in the order its parameters expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private BikeDetailBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1] /* actionCard */
            , (AppCompatTextView) bindings[2] /* actionSubtitle */
            , (AppCompatTextView) bindings[3] /* actionTitle */
            , (AppCompatTextView) bindings[4] /* detailProfileSubtitle */
            , (AppCompatTextView) bindings[5] /* detailProfileTitle */
            , (AppCompatTextView) bindings[6] /* detailStatusChanged */
            , (LinearLayoutCompat) bindings[7] /* rentalTitle */
            , (AppCompatTextView) bindings[8] /* detailStatusDenied */
            , (MaterialCardView) bindings[9] /* cardView */
            , (AppCompatImageView) bindings[10] /* actionButton */
            , (AppCompatTextView) bindings[11] /* detailStatusMessage */
            , (AppCompatTextView) bindings[12] /* detailStatusNotStolen */
            , (AppCompatTextView) bindings[13] /* detailStatusTitle */
            , (AppCompatTextView) bindings[14] /* rentalSubtitle */
            , (AppCompatTextView) bindings[15] /* singleSubtitle */
            , (AppCompatImageView) bindings[16] /* detailProfileIcon */
            , (AppCompatTextView) bindings[17] /* textView16 */
            , (AppCompatTextView) bindings[18] /* textView17 */
            , (AppCompatImageView) bindings[19] /* rentalIcon */
            , (AppCompatTextView) bindings[20] /* textView5 */
            , (AppCompatImageView) bindings[21] /* statusIcon */
            , (MapView) bindings[22] /* mapView */
            , (AppCompatTextView) bindings[23] /* textView6 */
            , (MaterialCardView) bindings[24] /* detailStatusPanel */
            , (MaterialCardView) bindings[25] /* mapCard */
            , (AppCompatImageView) bindings[26] /* mapIcon */
            , (AppCompatTextView) bindings[27] /* textView7 */
            , (AppCompatTextView) bindings[28] /* textView8 */
            , (AppCompatTextView) bindings[29] /* textView9 */
            , (AppCompatTextView) bindings[30] /* textView10 */
            , (AppCompatTextView) bindings[31] /* textView11 */
            );
        this.mboundView0 = (View) bindings[0];
        // After mapping, the tag of the root and of every view field below is cleared, one view at
        // a time.
        this.mboundView0.setTag(null);
        this.actionCard.setTag(null);
        this.actionSubtitle.setTag(null);
        this.actionTitle.setTag(null);
        this.detailProfileSubtitle.setTag(null);
        this.detailProfileTitle.setTag(null);
        this.detailStatusChanged.setTag(null);
        this.rentalTitle.setTag(null);
        this.detailStatusDenied.setTag(null);
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        this.detailStatusMessage.setTag(null);
        this.detailStatusNotStolen.setTag(null);
        this.detailStatusTitle.setTag(null);
        this.rentalSubtitle.setTag(null);
        this.singleSubtitle.setTag(null);
        this.detailProfileIcon.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.rentalIcon.setTag(null);
        this.textView5.setTag(null);
        this.statusIcon.setTag(null);
        this.mapView.setTag(null);
        this.textView6.setTag(null);
        this.detailStatusPanel.setTag(null);
        this.mapCard.setTag(null);
        this.mapIcon.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x1, the same bit setViewModel sets, since the view model is the only input
            // that executeBindings reacts to.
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
    public void setBike(@Nullable Bike bike) {
        this.mBike = bike;
    }

    @Override
    public void setBikeType(@Nullable BikeType bikeType) {
        this.mBikeType = bikeType;
    }

    @Override
    public void setTheft(@Nullable BranoVo theft) {
        this.mTheft = theft;
    }

    @Override
    public void setViewModel(@Nullable ActionListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in the bit and asks for a rebind, so several setters called before the next
            // frame lead to a single pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised, so generic callers get false and must use the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so there is nothing observed to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setViewModel that races
            // with this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionListener viewModel = mViewModel;
        // Both conditions must hold. For example, after setViewModel(vm) the flags are 0x1 and vm
        // is non-null, so actionCard gets onDismiss, cardView gets onHide and detailStatusPanel
        // gets onConfirm.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            // The action card sends or opens the form its title names; the owner card opens the
            // owner form, the bike card the bike form.
            this.actionCard.setOnClickListener(v -> viewModel.onDismiss());
            // Each lambda captures the local viewModel, so a different view model takes effect
            // only once a later pass reinstalls the listeners.
            this.cardView.setOnClickListener(v -> viewModel.onHide());
            this.detailStatusPanel.setOnClickListener(v -> viewModel.onConfirm());
        }
    }
}
