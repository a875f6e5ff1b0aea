/*
 * Binds a bike detail card: a Bike's name goes to titleText and its image URL goes to bikeImage
 * through ImageBindingAdapter.loadImage. Two included layouts are registered as child bindings and
 * are run in the same pass. setBike stores the bike and marks bit 4, and invalidateAll sets bit
 * 16. executeBindings refreshes the image and title when either bit is pending, then runs the
 * detail and status children. setUserModel only stores its callback and does not mark a bit or
 * request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.utils.ImageBindingAdapter;
import com.privalio.drarorio.sdk.data.Bike;
import contracts.ItemCallback;

public class BikeInfoBinding extends BikeDetailBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with bit 16.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(13);
        sIncludes = includedLayouts;
        // View index 1 hosts the header row at slot 5, which the constructor casts to
        // ToggleRowBinding.
        includedLayouts.setIncludes(1, new String[] { "fragment_level_two_header" }, new int[] { 5 }, new int[] { 2131558529 });
        // View index 2 hosts a second include at slot 6, which the constructor casts to
        // ButtonPanelBinding.
        sIncludes.setIncludes(2, new String[] { "layout_invite_url_container" }, new int[] { 6 }, new int[] { 2131558639 });
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // Views reached by id instead of a binding tag fill slots 7 to 12.
        sparseArray.put(2131362730, 7);
        sViewsWithIds.put(2131362156, 8);
        sViewsWithIds.put(2131362157, 9);
        sViewsWithIds.put(2131362130, 10);
        sViewsWithIds.put(2131362291, 11);
        sViewsWithIds.put(2131362089, 12);
    }

    public BikeInfoBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns 13 slots, one per tagged view, included binding or id-mapped view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, BikeInfoBinding.sIncludes, BikeInfoBinding.sViewsWithIds));
    }

    private BikeInfoBinding(DataBindingComponent bindingComponent, View view, Object[] array) {
        // The 2 passed up is the local observable field count, and slot 0 is the root, kept as
        // mRoot.
        super(bindingComponent, view, 2, (CardView)array[12], (AppCompatImageView)array[3], (AppCompatTextView)array[4], (View)array[10], (AppCompatTextView)array[8], (AppCompatTextView)array[9], (View)array[11], (ConstraintLayout)array[2], (CardView)array[7], (ButtonPanelBinding)array[6], (ToggleRowBinding)array[5], (ConstraintLayout)array[1]);
        // Clears the binding tags that mapBindings used to find these views.
        bikeImage.setTag(null);
        titleText.setTag(null);
        infoLayout.setTag(null);
        // Both includes are registered as children so that their rebind requests go through this
        // binding.
        this.setContainedBinding(this.statusIncluded);
        this.setContainedBinding(this.detailIncluded);
        footerLayout.setTag(null);
        mRoot = (ConstraintLayout)array[0];
        mRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setBike(Bike bike) {
        this.bike = bike;
        synchronized (this) {
            // Bit 4 is the bike bit. Together with the full-rebind bit 16 it forms the 0x14 mask
            // that executeBindings tests.
            mDirtyFlags |= 4L;
        }
        // 22 is also the id that setVariable routes to setBike.
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setUserModel(ItemCallback itemCallback) {
        // The callback is only stored, with no dirty bit and no requestRebind, so this call alone
        // starts no binding pass.
        userModel = itemCallback;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reading the field once after the snapshot means the name and URL come from the same
        // Bike.
        final Bike currentBike = bike;
        String name = null;
        long changedFlags = 0L;
        String bikeImageUrl = null;
        // Example: after setBike the snapshot is 4, and 4 & 0x14 is 4, so the name and URL are
        // read. With a snapshot of 0 the mask gives 0 and both views are left as they are.
        if ((mDirtyFlags & 0x14L) != 0x0L) {
            // A null bike leaves the name and URL null, and those nulls are still passed to the
            // adapters below.
            if (currentBike != null) {
                name = currentBike.getName();
                bikeImageUrl = currentBike.getBikeImageUrl();
            }
            // changedFlags copies the snapshot only inside this branch, so the next test passes
            // exactly when this one did.
            changedFlags = mDirtyFlags;
        }
        if ((changedFlags & 0x14L) != 0x0L) {
            ImageBindingAdapter.loadImage(bikeImage, bikeImageUrl);
            TextViewBindingAdapter.setText(titleText, name);
        }
        // Each child's own pending changes are applied after this binding's writes, in the same
        // pass.
        executeBindingsOn(this.detailIncluded);
        executeBindingsOn(this.statusIncluded);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any bit is set here or if either child still has work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.detailIncluded.hasPendingBindings()) {
            return true;
        }
        if (this.statusIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit alone and invalidates both children as well.
            this.mDirtyFlags = 16L;
        }
        this.detailIncluded.invalidateAll();
        this.statusIncluded.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 22 returns false.
        if (22 == variableId) {
            setBike((Bike) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks a bit.
        return false;
    }
}
