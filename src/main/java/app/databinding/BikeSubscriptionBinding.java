/*
 * Binds a subscription screen built from its own views plus seven included child bindings. Setters
 * store a value, raise one bit in dirtyFlags, notify a property id and request a rebind.
 * executeBindings then takes and clears the bits, sets the visibility of the icon, footer,
 * container and card from three booleans, and pushes strings, checked states and the owner into
 * the child bindings. Last, it runs the children's own pending bindings. invalidateAll sets bit
 * 0x400000, which every mask includes, and cascades to the children; hasPendingBindings checks
 * this binding first and then each child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import profile.UserProfile;

import com.privalio.drarorio.sdk.data.Bike;

public class BikeSubscriptionBinding extends BikeBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS;
    private final ConstraintLayout insuranceRoot;
    private final ConstraintLayout subscriptionRoot;
    private final View.OnClickListener onPrimaryClick;
    private final LinearLayoutCompat detailsList;
    private final View.OnClickListener onSecondaryClick;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x400000 before any
     * pass.
     */
    private long dirtyFlags = -1L;

    public BikeSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS));
    }

    /**
     * mapBindings fills 15 slots using INCLUDES; the layouts at slots 0, 2 and 5 are kept in this
     * class and the other views and children go to the superclass.
     */
    private BikeSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 7, (AppCompatImageView) bindings[3], (FrameLayout) bindings[6],
                (AppCompatButton) bindings[7], (ConnectivityInsuranceDetailsDataItemBinding) bindings[11], (FooterBinding) bindings[9],
                (CardView) bindings[4], (ToggleRowBinding) bindings[8], (ConstraintLayout) bindings[1],
                (NoSubscriptionCardBinding) bindings[14], (ConnectivityInsuranceDetailsDataItemBinding) bindings[13], (ConnectivityInsuranceDetailsDataItemBinding) bindings[10], (ConnectivityInsuranceDetailsDataItemBinding) bindings[12]);

        iconView.setTag(null);
        container.setTag(null);
        actionButton.setTag(null);
        // Each included child binding is registered as contained in this one, so its rebinds are
        // tied to this binding.
        setContainedBinding(avatarView);
        setContainedBinding(footer);
        cardView.setTag(null);
        setContainedBinding(toolbarLayout);

        rootLayout.setTag(null);
        subscriptionRoot = (ConstraintLayout) bindings[0];
        subscriptionRoot.setTag(null);
        insuranceRoot = (ConstraintLayout) bindings[2];
        insuranceRoot.setTag(null);
        detailsList = (LinearLayoutCompat) bindings[5];
        detailsList.setTag(null);

        setContainedBinding(statusPanel);
        setContainedBinding(leftAction);
        setContainedBinding(rightAction);
        setContainedBinding(centerAction);

        setRootTag(root);
        // Once invalidateAll's bit is processed, id 2 is attached to actionButton and id 1 to
        // iconView, and onClick routes both to the owner.
        onPrimaryClick = new ClickListener(this, 2);
        onSecondaryClick = new ClickListener(this, 1);
        invalidateAll();

    }

    /**
     * Only stores the bike and raises no dirty bit or notification; setEnabled and setLoading
     * below do the same.
     */
    @Override
    public void setBike(Bike bike) {
        this.bike = bike;
    }

    /**
     * The label is stored in the field named subtitle and reaches avatarView's value through mask
     * 0x402000; for example setLabel("x") raises 0x2000, and the next pass calls
     * avatarView.setValue("x").
     */
    @Override
    public void setLabel(String label) {
        this.subtitle = label;
        synchronized (this) {
            dirtyFlags |= 8192L;
        }

        notifyPropertyChanged(90);
        super.requestRebind();
    }

    /**
     * Stored as favourite; bit 0x80 makes the next pass show cardView when true (0) or hide it
     * (8), and pass the same value to footer.setActive.
     */
    @Override
    public void setActive(boolean active) {
        this.favourite = active;
        synchronized (this) {
            dirtyFlags |= 128L;
        }

        notifyPropertyChanged(112);
        super.requestRebind();
    }

    /**
     * Stored as locked; bit 0x800 drives only container's visibility, shown when true and gone
     * when false.
     */
    @Override
    public void setExpanded(boolean expanded) {

        locked = expanded;
        synchronized (this) {
            dirtyFlags |= 2048L;
        }

        notifyPropertyChanged(172);
        super.requestRebind();
    }

    /**
     * Stored as connected; bit 0x10000 shows iconView and hides the footer root when true, and
     * does the reverse when false.
     */
    @Override
    public void setSelected(boolean selected) {
        connected = selected;
        synchronized (this) {
            dirtyFlags |= 65536L;
        }

        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        visible = enabled;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 32768L;
        }

        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Stored in the field named label, which the next pass hands to rightAction.setValue through
     * mask 0x440000.
     */
    @Override
    public void setSummary(String summary) {
        this.label = summary;
        synchronized (this) {
            dirtyFlags |= 262144L;
        }

        notifyPropertyChanged(227);
        super.requestRebind();
    }

    /**
     * Stored in the field named summary, which reaches centerAction.setValue through mask
     * 0x500000.
     */
    @Override
    public void setSubtitle(String subtitle) {
        this.summary = subtitle;
        synchronized (this) {
            dirtyFlags |= 1048576L;
        }

        notifyPropertyChanged(253);
        super.requestRebind();
    }

    /**
     * The owner is used twice: statusPanel.setOwner receives it on the next pass, and onClick
     * reads it at click time.
     */
    @Override
    public void setOwner(UserProfile owner) {
        this.owner = owner;
        synchronized (this) {
            dirtyFlags |= 524288L;
        }

        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View viewClicked) {
        UserProfile profile;
        // Id 1 calls onIconClick and id 2 calls onActionButtonClick; a null owner or any other id
        // does nothing.
        if (viewId != 1) {
            if (viewId == 2 && (profile = owner) != null) {
                profile.onActionButtonClick();
            }
        } else {
            profile = owner;
            if (profile != null) {
                profile.onIconClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Fields are read after the bits are cleared, so a setter that runs during the pass raises
        // its bit again, and that bit stays pending for a later pass.
        boolean favourite = this.favourite;
        boolean expanded = this.expanded;
        boolean selected = this.selected;
        boolean active = this.active;
        boolean locked = this.locked;
        String subtitle = this.subtitle;
        String name = this.name;
        boolean connected = this.connected;
        boolean busy = this.busy;
        String label = this.label;
        UserProfile owner = this.owner;
        String summary = this.summary;
        long flags1 = dirty & 0x400080L;
        // 0 and 8 are View.VISIBLE and View.GONE. Each visibility defaults to 0 when its bits are
        // clear, but it is then not applied, because the same mask guards its set call.
        int goneVisibility = 8;
        int cardVisibility;
        if (flags1 != 0L) {
            if (flags1 != 0L) {
                dirty |= favourite ? 1073741824L : 536870912L;
            }

            if (!favourite) {
                cardVisibility = 8;
            } else {
                cardVisibility = 0;
            }
        } else {
            cardVisibility = 0;
        }

        long flags2 = dirty & 0x400800L;
        int containerVisibility;
        if (flags2 != 0L) {
            if (flags2 != 0L) {
                dirty |= locked ? 268435456L : 134217728L;
            }

            if (!locked) {
                containerVisibility = 8;
            } else {
                containerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
        }

        long flags3 = dirty & 0x410000L;
        int iconVisibility;
        int footerVisibility;
        if (flags3 != 0L) {
            if (flags3 != 0L) {
                dirty |= connected ? 83886080L : 41943040L;
            }

            iconVisibility = connected ? 0 : 8;
            footerVisibility = !connected ? 0 : goneVisibility;
        } else {
            footerVisibility = 0;
            iconVisibility = 0;
        }

        long flags4 = dirty & 0x420000L;
        long flags5 = dirty & 0x440000L;
        long flags6 = dirty & 0x480000L;
        long flags7 = dirty & 0x500000L;

        // Bit 0x400000 is only set by invalidateAll(): listeners and fixed texts are applied once
        if ((dirty & 0x400000L) != 0L) {
            iconView.setOnClickListener(onSecondaryClick);
            actionButton.setOnClickListener(onPrimaryClick);
            avatarView.setTitle(getRoot().getResources().getString(2131952304));
            statusPanel.setTitle(getRoot().getResources().getString(2131952720));
            statusPanel.setDescription(getRoot().getResources().getString(2131952721));
            statusPanel.setActionText(getRoot().getResources().getString(2131952722));
            leftAction.setTitle(getRoot().getResources().getString(2131952846));
            rightAction.setTitle(getRoot().getResources().getString(2131953088));
            centerAction.setTitle(getRoot().getResources().getString(2131953351));
        }

        if ((dirty & 0x410000L) != 0L) {
            iconView.setVisibility(iconVisibility);
            footer.getRoot().setVisibility(footerVisibility);
        }

        if ((dirty & 0x400800L) != 0L) {
            container.setVisibility(containerVisibility);
        }

        if ((0x402000L & dirty) != 0L) {
            avatarView.setValue(subtitle);
        }

        // dirtyFlags is private and no method here raises bits 0x100, 0x200, 0x400 or 0x20000, so
        // these checked states are pushed only when invalidateAll's 0x400000 is set.
        if ((0x400100L & dirty) != 0L) {
            avatarView.setChecked(expanded);
        }

        if ((dirty & 0x400080L) != 0L) {
            footer.setActive(favourite);
            cardView.setVisibility(cardVisibility);
        }

        if (flags6 != 0L) {
            statusPanel.setOwner(owner);
        }

        if ((0x408000L & dirty) != 0L) {
            leftAction.setValue(name);
        }

        if (flags4 != 0L) {
            leftAction.setChecked(busy);
        }

        if (flags5 != 0L) {
            rightAction.setValue(label);
        }

        if ((0x400400L & dirty) != 0L) {
            rightAction.setChecked(active);
        }

        if (flags7 != 0L) {
            centerAction.setValue(summary);
        }

        if ((dirty & 0x400200L) != 0L) {
            centerAction.setChecked(selected);
        }

        // Children run after values have been pushed to them above, so each applies those values
        // in this same pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(rightAction);
        ViewDataBinding.executeBindingsOn(avatarView);
        ViewDataBinding.executeBindingsOn(centerAction);
        ViewDataBinding.executeBindingsOn(leftAction);
        ViewDataBinding.executeBindingsOn(statusPanel);
    }

    @Override
    public boolean hasPendingBindings() {

        // The lock covers only the read of this binding's bits; after that the children are asked
        // in order, and the first with work makes the result true.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        } else if (this.footer.hasPendingBindings()) {
            return true;
        } else if (this.rightAction.hasPendingBindings()) {
            return true;
        } else if (this.avatarView.hasPendingBindings()) {
            return true;
        } else if (this.centerAction.hasPendingBindings()) {
            return true;
        } else if (this.leftAction.hasPendingBindings()) {
            return true;
        } else {
            return this.statusPanel.hasPendingBindings();
        }
    }

    /**
     * Replaces any pending bits with 0x400000 alone; because every mask includes that bit, the
     * next pass reapplies every visibility and value, and each child is invalidated before the
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x400000L;
        }

        this.toolbarLayout.invalidateAll();
        this.footer.invalidateAll();
        this.rightAction.invalidateAll();
        this.avatarView.invalidateAll();
        this.centerAction.invalidateAll();
        this.leftAction.invalidateAll();
        this.statusPanel.invalidateAll();
        this.requestRebind();

    }

    static {
        // Fifteen slots. Slot 1 takes the header include at 8, slot 2 takes the image holder and
        // the no-subscription card at 9 and 14, and slot 5 takes four copies of the detail item at
        // 10 to 13; with VIEWS null, no view is located by id.
        INCLUDES = new IncludedLayouts(15);
        INCLUDES.setIncludes(1, new String[]{"fragment_level_two_header"}, new int[]{8}, new int[]{2131558529});
        INCLUDES.setIncludes(2, new String[]{"layout_subscription_image_holder", "no_subscription_card"}, new int[]{9, 14}, new int[]{2131558687, 2131558759});
        INCLUDES.setIncludes(5, new String[]{"connectivity_insurance_details_data_item", "connectivity_insurance_details_data_item", "connectivity_insurance_details_data_item", "connectivity_insurance_details_data_item"}, new int[]{10, 11, 12, 13}, new int[]{2131558452, 2131558452, 2131558452, 2131558452});
        VIEWS = null;
    }

    /**
     * Boolean values are unboxed for the boolean setters, so a null passed for id 112, 172 or 179
     * throws NullPointerException; an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (90 == variableId) {
            setLabel((String) variable);
        }
        else if (112 == variableId) {
            setActive((Boolean) variable);
        }
        else if (172 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (179 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (196 == variableId) {
            setName((String) variable);
        }
        else if (227 == variableId) {
            setSummary((String) variable);
        }
        else if (253 == variableId) {
            setSubtitle((String) variable);
        }
        else if (265 == variableId) {
            setOwner((UserProfile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false, so no observed field change triggers a rebind; values arrive only through the
     * setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
