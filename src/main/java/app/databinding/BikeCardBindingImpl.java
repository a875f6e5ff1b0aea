/*
 * Maps six slots, three of them included row bindings, and pushes the bike's values into those
 * rows. setBike marks its bit and requests a rebind; executeBindings sets the row titles and
 * subtitles, then runs each row's own bindings so the texts reach their views in the same pass.
 * invalidateAll also invalidates every row, and hasPendingBindings counts any pending row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;

/**
 * Binding of fragment_not_connected_bike_details. Dirty bits are 0x1 bike and 0x2 full rebind: the bike's name,
 * frame number and IMEI go to the three rows, under the frame number's and the IMEI's titles.
 */
public class BikeCardBindingImpl extends BikeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots; the three rows are included inside the root view at index 0, with their
        // bindings in slots 2, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"bike_details_data_item", "bike_details_data_item", "bike_details_data_item"}, new int[] {2, 4, 5}, new int[] {R.layout.bike_details_data_item, R.layout.bike_details_data_item, R.layout.bike_details_data_item});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public BikeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BikeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1] /* cardView */
            , (TextPairBinding3) bindings[2] /* actionOne */
            , (View) bindings[3] /* divider */
            , (TextPairBinding3) bindings[4] /* actionTwo */
            , (TextPairBinding3) bindings[5] /* actionThree */
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Each row is registered as a child before the first invalidation.
        setContainedBinding(this.actionOne);
        setContainedBinding(this.actionTwo);
        setContainedBinding(this.actionThree);
        this.cardView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough: the subtitle block tests 0x3, so a full rebind also refreshes
            // the subtitles.
            mDirtyFlags = 0x2L;
        }
        actionOne.invalidateAll();
        actionTwo.invalidateAll();
        actionThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending row makes the whole binding pending, even when this binding's own flags are
        // clear.
        if (actionOne.hasPendingBindings()) {
            return true;
        }
        if (actionTwo.hasPendingBindings()) {
            return true;
        }
        if (actionThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBike(@Nullable Bike p0) {
        this.bike = p0;
        synchronized(this) {
            // ORed so a pending full rebind is kept: 0x2 after construction becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        Bike bike = this.bike;
        // Titles are fixed strings written only on a full rebind, so setBike alone (0x1) skips
        // them; the first row gets no title here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionTwo.setTitle(getRoot().getResources().getString(R.string.bike_edit_frame_number));
            this.actionThree.setTitle(getRoot().getResources().getString(R.string.bike_edit_imei));
        }
        // 0x3 matches a bike change (0x1) or a full rebind (0x2); with a null bike all three
        // subtitles are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionOne.setSubtitle(bike != null ? bike.getName() : null);
            this.actionTwo.setSubtitle(bike != null ? bike.getFrameNumber() : null);
            this.actionThree.setSubtitle(bike != null ? bike.getImei() : null);
        }
        // Must follow the setTitle and setSubtitle calls so each row applies the values set
        // earlier in this pass.
        executeBindingsOn(actionOne);
        executeBindingsOn(actionTwo);
        executeBindingsOn(actionThree);
    }
}
