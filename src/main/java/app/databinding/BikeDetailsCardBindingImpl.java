/*
 * Binds a card of three rows to a Bike, each row an included binding of the same item layout. Row
 * titles come from string resources and are set only on a full invalidation. The second and third
 * rows take the bike's frame number and key number as subtitles whenever the bike changes or
 * everything is invalidated. Pending checks and invalidation are forwarded to the three rows, and
 * every executeBindings pass ends by running theirs, so one rebind of the card also flushes its
 * rows.
 */
package app.databinding;

import com.privalio.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.drarorio.sdk.data.Bike;

public class BikeDetailsCardBindingImpl extends BikeDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six tracked views. The rows are included under view index 1 at indices 2, 3
        // and 4, all from one item layout, and spaceView is found by id as index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[] {"bike_details_data_item", "bike_details_data_item", "bike_details_data_item"},
                new int[] {2, 3, 4},
                new int[] {2131558439, 2131558439, 2131558439});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spaceView, 5);
    }
    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;
    private long pendingFlags = -1L;

    public BikeDetailsCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BikeDetailsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Index 3 becomes actionOne and index 2 becomes actionTwo, so the order of the includes
        // differs from the order of the fields.
        super(bindingComponent, root, 3
            , (CardView) objects[0] /* cardView */
            , (TextPairBinding3) objects[3] /* actionOne */
            , (View) objects[5] /* spaceView */
            , (TextPairBinding3) objects[2] /* actionTwo */
            , (TextPairBinding3) objects[4] /* actionThree */
        );
        this.cardView.setTag(null);
        // Registering each included row makes this binding its container.
        setContainedBinding(actionOne);
        setContainedBinding(actionTwo);
        setContainedBinding(actionThree);
        this.rootLayout = (LinearLayoutCompat) objects[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
      invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
            // The card counts as pending if its own flags are nonzero or any of the three rows is
            // pending.
            if (pendingFlags!= 0) {
              return true;
            }
        }
        if (actionTwo.hasPendingBindings()) {
          return true;
        }
        if (actionOne.hasPendingBindings()) {
          return true;
        }
        if (actionThree.hasPendingBindings()) {
          return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
            // 0x10 is the full-invalidation bit, and 0x8 is the bike bit.
            pendingFlags = 0x10L;
        }
        // The rows are invalidated too, so their titles and subtitles are reapplied on the next
        // pass.
        actionTwo.invalidateAll();
        actionOne.invalidateAll();
        actionThree.invalidateAll();
        requestRebind();
    }

    @Override
    public void setBike(@Nullable Bike bike) {
        this.bike = bike;
      synchronized(this) {
            // Bit 0x8 is tested in executeBindings through mask 0x18, together with the full bit.
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        Bike bike = this.bike;
        boolean bikeJavaLangObjectNull = false;
        java.lang.String lockBinding = null;
        java.lang.String frameBinding = null;

        // Mask 0x18 matches either a new bike or a full rebind. A null bike leaves both strings
        // null, so the two subtitles are cleared rather than left stale.
        if ((dirtyFlags & 0x18L) != 0) {
                    // read bike != null
                    bikeJavaLangObjectNull = (bike) != (null);
                if (bikeJavaLangObjectNull) {
                    // read bike.getKeyNumber()
                    lockBinding = bike.getKeyNumber();
                    // read bike.getFrameNumber()
                    frameBinding = bike.getFrameNumber();
                }
        }
        // Titles are fixed string resources, so they are set only on a full invalidation and not
        // when the bike changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionOne.setTitle(getRoot().getResources().getString(2131951731));
            this.actionTwo.setTitle(getRoot().getResources().getString(2131951739));
            this.actionThree.setTitle(getRoot().getResources().getString(2131951742));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // actionOne gets no subtitle here. Example: a bike with frame number F and key number
            // K puts F under actionTwo and K under actionThree.
            this.actionTwo.setSubtitle(frameBinding);
            this.actionThree.setSubtitle(lockBinding);
        }
        // The child passes run after the subtitles are assigned, so the rows render the values set
        // just above.
        ViewDataBinding.executeBindingsOn(actionTwo);
        ViewDataBinding.executeBindingsOn(actionOne);
        ViewDataBinding.executeBindingsOn(actionThree);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        return false;
    }
}
