/*
 * Binds one invite row card from two inputs: an InviteModel supplies the avatar URL and display
 * name, and a ContactRowModel's selection state shows or hides acceptIcon and the info container.
 * setInvite marks bit 1, setViewModel marks bit 2 and invalidateAll sets bit 4. executeBindings
 * recomputes each part only when its own bit or the full-rebind bit is pending. As a result, an
 * invite change never touches visibility and a selection change never reloads the avatar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.utils.ImageBindingAdapter;
import app.features.ContactRowModel;
import com.privalio.drarorio.sdk.data.InviteModel;

public class InviteItemBinding2 extends InviteItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * The container at slot 3 is held only by this class, and it is always shown or hidden
     * together with acceptIcon.
     */
    private final androidx.appcompat.widget.LinearLayoutCompat mInfoContainer;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are views reached by id, and slots 0 to 4 come from binding tags.
        InviteItemBinding2.sViewsWithIds.put(2131362845, 5);
        InviteItemBinding2.sViewsWithIds.put(2131362313, 6);
        InviteItemBinding2.sViewsWithIds.put(2131362601, 7);
        InviteItemBinding2.sViewsWithIds.put(2131362357, 8);
    }

    public InviteItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, InviteItemBinding2.sIncludes, InviteItemBinding2.sViewsWithIds));
    }

    private InviteItemBinding2(DataBindingComponent bindingComponent, View view, Object[] array) {
        // The 0 passed up means no local observable fields, and slot 0 is the CardView root.
        super(bindingComponent, view, 0, (AppCompatImageView)array[2], (AppCompatImageView)array[6], (AppCompatTextView)array[8], (AppCompatImageView)array[1], (LinearLayoutCompat)array[7], (AppCompatTextView)array[4], (CardView)array[0], (ConstraintLayout)array[5]);
        // Clears the binding tags that mapBindings used to locate these views.
        acceptIcon.setTag(null);
        avatarIcon.setTag(null);
        inviteSubtitle.setTag(null);
        cardView.setTag(null);
        mInfoContainer = (LinearLayoutCompat)array[3];
        mInfoContainer.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(ContactRowModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a view model change and selects the visibility branch in
            // executeBindings.
            mDirtyFlags |= 2L;
        }
        // 59 and 131 are the same ids that setVariable routes to these two setters.
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setInvite(InviteModel invite) {
        this.invite = invite;
        synchronized (this) {
            // Bit 1 marks an invite change and selects the avatar and subtitle branch in
            // executeBindings.
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String nullValue = null;
        // Both inputs are read once after the snapshot, so each branch works on a single
        // reference.
        final InviteModel invite = this.invite;
        final ContactRowModel viewModel = this.viewModel;
        int visible = 0;
        String placeholder = null;
        // Mask 0x5 is the invite bit 1 or the full-rebind bit 4. Example: after setInvite the
        // snapshot is 1, and 1 & 5 is 1, so the avatar and name are recomputed.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            String imageUrl = null;
            String title = null;
            // With no invite, both the URL and the name stay null.
            if (invite != null) {
                imageUrl = invite.getAvatarUrl();
                title = invite.getDisplayName();
            }
            final boolean placeholder2 = imageUrl == null;
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                mDirtyFlags |= (placeholder2 ? 64L : 32L);
            }
            // A missing avatar URL is bound as an empty string
            placeholder = placeholder2 ? "" : imageUrl;
            nullValue = title;
        }
        // Mask 0x6 is the view model bit 2 or the full-rebind bit 4.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            boolean selected = false;
            // A missing view model counts as not selected.
            if (viewModel != null) {
                selected = viewModel.isRowSelected();
            }
            if ((mDirtyFlags & 0x6L) != 0x0L) {
                mDirtyFlags |= (selected ? 16L : 8L);
            }
            // Visibility starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) when the row is not
            // selected. Example: isRowSelected returning false gives 8, which hides both views.
            if (!selected) {
                visible = 8;
            }
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.acceptIcon.setVisibility(visible);
            this.mInfoContainer.setVisibility(visible);
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            // Only runs under the same 0x5 mask that computed these values, so they are never
            // stale nulls from a skipped branch.
            ImageBindingAdapter.loadAvatar(this.avatarIcon, placeholder);
            TextViewBindingAdapter.setText(this.inviteSubtitle, nullValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that the setters and executeBindings use.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit alone, which passes both the 0x5 and 0x6 masks.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 59 and 131 are handled, and any other id returns false.
        if (59 == variableId) {
            setViewModel((ContactRowModel) variable);
        }
        else if (131 == variableId) {
            setInvite((InviteModel) variable);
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
