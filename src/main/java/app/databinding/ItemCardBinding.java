/*
 * Binds a profile card to string and Boolean variables and to a LoadingListener. The card is a
 * CardView root holding text views, a divider, an action button and a help button. Setters store a
 * value, set one bit in mDirtyFlags and schedule a rebind. executeBindings takes and clears the
 * bits and updates only the views whose bit, or the full-rebind bit 0x200, is set. This includes
 * visibility driven by a Boolean and by a null check. Taps on the card and on helpPagesButton go
 * through ClickListener ids 1 and 2 to whichever listener is current at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCardBinding extends ProfileCardBinding implements ClickListener.HandlerHolder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The views in slots 7 to 10 are located by view id and carry no bound values. Slots 0 to
        // 6 are tagged views, and slot 6 is the title view that this class keeps privately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363406, 7);
        sViewsWithIds.put(2131363261, 8);
        sViewsWithIds.put(2131363510, 9);
        sViewsWithIds.put(2131362246, 10);
    }

    // views
    private final androidx.appcompat.widget.AppCompatTextView mTitleView;
    private final android.view.View.OnClickListener mClickCallback1;
    private final android.view.View.OnClickListener mClickCallback2;
    private long mDirtyFlags = -1L;

    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots, indexes 0 to 10, all plain views; this layout includes no other
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        this.helpPagesButton.setTag(null);
        this.mTitleView = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mTitleView.setTag(null);
        this.nameView.setTag(null);
        this.roleView.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback1 = new app.click.ClickListener(this, 1);
        mClickCallback2 = new app.click.ClickListener(this, 2);
        // The first pass therefore writes every view and attaches both click listeners.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x200, so setting this one bit rewrites
                // all views.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 is the listener that executeBindings puts on helpPagesButton.
            case 2: {
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile
                app.listener.LoadingListener profile = this.profile;

                // The profile is read once into a local, so a concurrent setProfile call cannot
                // make it null between the check and the call. With no profile set, the tap is
                // ignored.
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    profile.onLoadingFinished();
                }
                break;
            }
            // Id 1 belongs to card, the root CardView, so taps anywhere on the card that no child
            // view takes end up here.
            case 1: {
                // profile != null
                boolean profileJavaLangObjectNull = false;
                // profile
                app.listener.LoadingListener profile = this.profile;

                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    profile.onLoadingStarted();
                }
                break;
            }
        } 
    }
    @Override
    public void setName(@Nullable java.lang.String name) {
        this.phone = name;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable java.lang.String email) {
        this.email = email;
        // Bit 0x8 makes executeBindings write this value into roleView.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable java.lang.String phone) {
        this.name = phone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setPremium(@Nullable java.lang.Boolean premium) {
        this.verified = premium;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setVerified(@Nullable java.lang.Boolean highlighted) {
        // Stored only; this layout binds nothing to it.
        this.verified = highlighted;
    }
    @Override
    public void setRole(@Nullable java.lang.String role) {
        // Bit 0x4 makes executeBindings write this value as actionButton's text.
        this.role = role;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable app.listener.LoadingListener profile) {
        this.profile = profile;
        // No view write depends on bit 0x40, because the listener is read only at tap time.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared together under the lock, so a setter that runs
        // mid-pass marks the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // name
        java.lang.String name = this.name;
        // role
        java.lang.String role = this.role;
        // email
        java.lang.String email = this.email;
        // premium
        java.lang.Boolean premium = this.verified;
        // phone
        java.lang.String phone = this.phone;
        // premium ? View.VISIBLE : View.GONE
        int premiumViewVISIBLEViewGONE = 0;
        // phone != null ? View.VISIBLE : View.GONE
        int phoneJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // Bit 0x20 or a full rebind drives the divider. safeUnbox maps null to false, so a null
        // value hides the divider just as false does, and only true makes it VISIBLE.
        if ((dirtyFlags & 0x220L) != 0) {
            boolean premiumValue = ViewDataBinding.safeUnbox(premium);
                    dirtyFlags |= (premiumValue) ?
                            0x800L
                            : 0x400L
                            ;
            premiumViewVISIBLEViewGONE = ((premiumValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // phone != null
            boolean phoneJavaLangObjectNull = (phone) != (null);
                    dirtyFlags |= (phoneJavaLangObjectNull) ?
                            0x2000L
                            : 0x1000L
                            ;
            phoneJavaLangObjectNullViewVISIBLEViewGONE = ((phoneJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null role clears the button's label, because TextView treats null text as empty.
        if ((dirtyFlags & 0x204) != 0) {
            // Set directly on the view, not through TextViewBindingAdapter.
            this.actionButton.setText(role);
        }
        if ((dirtyFlags & 0x220) != 0) {
            this.divider.setVisibility(premiumViewVISIBLEViewGONE);
        }
        // Runs on a full rebind only; the callbacks are final, so attaching them once is enough.
        if ((dirtyFlags & 0x200) != 0) {
            this.helpPagesButton.setOnClickListener(mClickCallback2);
            this.card.setOnClickListener(mClickCallback1);
        }
        if ((dirtyFlags & 0x201) != 0) {
            // mTitleView is this class's own field rather than a superclass view, and it shows the
            // name field.
            TextViewBindingAdapter.setText(this.mTitleView, name);
        }
        if ((dirtyFlags & 0x280) != 0) {
            TextViewBindingAdapter.setText(this.nameView, phone);
            this.nameView.setVisibility(phoneJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x208) != 0) {
            TextViewBindingAdapter.setText(this.roleView, email);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match those each setter passes to notifyPropertyChanged. setVerified has no
        // entry, so its value cannot arrive through setVariable, and unlisted ids return false.
        boolean variableSet = true;
        if (50 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (221 == variableId) {
            setPremium((java.lang.Boolean) variable);
        }
        else if (233 == variableId) {
            setRole((java.lang.String) variable);
        }
        else if (265 == variableId) {
            setProfile((app.listener.LoadingListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so observable fields never trigger a rebind here.
        return false;
    }
}
