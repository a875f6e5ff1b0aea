/*
 * Fills the friend row's views from two values. setInvite and setContact each store their value
 * and call invalidateAll, which sets the one dirty bit and schedules a pass. executeBindings then
 * clears the bit and writes the invite's display name into statusView. It also gives inviteButton
 * a click listener that calls the contact, or removes the listener when no contact is set. The
 * other mapped views only have their tags cleared here and are exposed through the base.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import invite.listener.ContactModel;
import com.privalio.drarorio.sdk.data.InviteModel;

/**
 * Binding of layout_item_friend: maps its views and included layouts; the invite's name fills its
 * text (InviteViewHolder writes the time since its status change into nameView) and the invite
 * button hands its click to the row's ContactModel.
 */
public class InviteItemBinding3Impl extends InviteItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Holds only bit 0x1, so every change reschedules the whole pass.
     */
    private long mDirtyFlags = -1L;

    public InviteItemBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots. Slot 0 is not passed to the base; slots 1 to 9 are, in the order the base
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private InviteItemBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[9] /* rootLayout: the row's expandable part */
            , (View) bindings[1] /* divider */
            , (AppCompatTextView) bindings[2] /* nameView */
            , (AppCompatImageView) bindings[3] /* avatar */
            , (LinearLayoutCompat) bindings[4] /* actions */
            , (AppCompatTextView) bindings[5] /* statusView */
            , (CardView) bindings[6] /* card */
            , (ConstraintLayout) bindings[7] /* content */
            , (AppCompatTextView) bindings[8] /* inviteButton */
            );
        this.root.setTag(null);
        this.divider.setTag(null);
        this.nameView.setTag(null);
        this.avatar.setTag(null);
        this.actions.setTag(null);
        this.statusView.setTag(null);
        this.card.setTag(null);
        this.content.setTag(null);
        this.inviteButton.setTag(null);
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
    public void setInvite(@Nullable InviteModel invite) {
        this.invite = invite;
        // A single bit covers both values, so setting either one rewrites both the text and the
        // listener.
        invalidateAll();
    }

    @Override
    public void setContact(@Nullable ContactModel contact) {
        this.contact = contact;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // setInvite and setContact are the only way in, so every id passed here is refused.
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
        // A null invite yields null text, which a TextView shows as empty.
        this.statusView.setText(invite != null ? invite.getDisplayName() : null);
        // Copied to a local so the lambda keeps the contact bound in this pass. A later setContact
        // takes effect only after the next pass replaces the listener.
        ContactModel contact = this.contact;
        this.inviteButton.setOnClickListener(contact != null ? v -> contact.onContactClicked() : null);
    }
}
