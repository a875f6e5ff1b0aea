/*
 * Binds a pending request row. The display name goes into nameView. Three ClickListeners with
 * source ids 1, 2 and 3 sit on the row, the accept button and the decline button, and all of them
 * route into onClick. setInvite sets dirty bit 0x1 and schedules a pass, while invalidateAll sets
 * 0x4. setCallback only stores its value, because onClick reads the callback at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;

import com.privalio.drarorio.sdk.data.InviteModel;

import invite.listener.RequestedUserCallback;

/**
 * Binding of layout_item_pending_friend_request: the name shows the invite's display name; a tap
 * on the row toggles, the two buttons accept or decline, each through the callback.
 */
public class ItemPendingInviteBindingImpl extends ItemPendingInviteBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayoutCompat mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public ItemPendingInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the row root, followed by the name, the expandable part, the status,
        // accept and decline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemPendingInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1] /* nameView */
            , (LinearLayoutCompat) bindings[2] /* root */
            , (AppCompatTextView) bindings[3] /* statusView */
            , (AppCompatTextView) bindings[4] /* acceptButton */
            , (AppCompatTextView) bindings[5] /* declineButton */
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.root.setTag(null);
        this.statusView.setTag(null);
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        setRootTag(root);
        // Each id tells onClick which view was tapped: 1 is the row, 2 accept and 3 decline.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit.
            mDirtyFlags = 0x4L;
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
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setCallback(@Nullable RequestedUserCallback callback) {
        // No bit is set and no pass is scheduled, since nothing shown depends on the callback.
        this.callback = callback;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The typed setters are the only way in, so every id is refused.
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
        InviteModel invite = this.invite;
        // Mask 0x5 matches an invite change or a full rebind. The library adapter leaves the view
        // alone when the text is unchanged, and a null invite yields empty text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, invite != null ? invite.getDisplayName() : null);
        }
        // Example: after setInvite alone the flags are 0x1, so the name is refreshed but the
        // listeners set on the first pass stay as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.acceptButton.setOnClickListener(mCallback2);
            this.declineButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read once so the null check and the call use the same callback; with no callback set,
        // every tap is ignored.
        RequestedUserCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        // An id outside 1 to 3 matches no case and does nothing.
        switch (sourceId) {
            case 1:
                callback.onToggleClicked();
                break;
            case 2:
                callback.onAcceptClicked();
                break;
            case 3:
                callback.onDeclineClicked();
                break;
        }
    }
}
