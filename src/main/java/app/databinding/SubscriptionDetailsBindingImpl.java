/*
 * Binds a subscription details screen: bike name and image, dates, title, description, the
 * visibility of the report section and dates, three tap targets and four included child bindings.
 * Each setter goes through markDirty, which ORs one bit under the lock and requests a rebind.
 * executeBindings snapshots and clears the bits, writes only the views whose own bit or the
 * full-rebind bit 0x200 is set, then runs each child's pending bindings. invalidateAll and
 * hasPendingBindings extend to the four children, so a full refresh or a pending check covers the
 * whole tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;

import app.common.utils.ImageBindingAdapter;
import app.contracts.SubscriptionActionListener;

/**
 * Binding of fragment_connectivity_details. The logo row, renewal row and report card are included
 * in the root (slots 10, 11 and 13), the disconnect row in the report section (slot 12). The back
 * button, the disconnect row and the report card's button send their taps to the listener; the
 * report section shows for managed subscriptions, the dates while connected. The disconnect row's subtitle
 * names what its tap reports.
 */
public class SubscriptionDetailsBindingImpl extends SubscriptionDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Fourteen slots: 0 to 9 are views of this layout and 10 to 13 the included bindings; each
        // setIncludes call names the parent slot and the child slots it fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"layout_logo_row", "layout_renewal_row", "layout_floater_card"}, new int[] {10, 11, 13}, new int[] {R.layout.layout_logo_row, R.layout.layout_renewal_row, R.layout.layout_floater_card});
        sIncludes.setIncludes(9, new String[] {"fragment_level_two_header"}, new int[] {12}, new int[] {R.layout.fragment_level_two_header});
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final View backButton;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final ImageView bikeImage;
    @NonNull
    private final TextView bikeNameText;
    @NonNull
    private final TextView startDateText;
    @NonNull
    private final TextView endDateText;
    /**
     * Bits: 0x1 bike, 0x2 bikeImageUrl, 0x4 startDate, 0x8 endDate, 0x10 listener, 0x20 title,
     * 0x40 description, 0x80 managed, 0x100 connected, 0x200 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SubscriptionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 7 are the back button, title, description, bike image, bike name and two
        // dates; 8 is the divider and 9 the report section.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, null));
    }

    private SubscriptionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LogoRowBinding) bindings[10], (RenewalRowBinding) bindings[11], (View) bindings[8], (View) bindings[9]
            , (ToggleRowBinding) bindings[12], (ActionsBinding) bindings[13]);
        // Registers the four children as contained in this binding, so they are refreshed through
        // its executeBindingsOn calls.
        setContainedBinding(logoRow);
        setContainedBinding(renewalRow);
        setContainedBinding(disconnectRow);
        setContainedBinding(reportButton);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (View) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.bikeImage = (ImageView) bindings[4];
        this.bikeImage.setTag(null);
        this.bikeNameText = (TextView) bindings[5];
        this.bikeNameText.setTag(null);
        this.startDateText = (TextView) bindings[6];
        this.startDateText.setTag(null);
        this.endDateText = (TextView) bindings[7];
        this.endDateText.setTag(null);
        this.divider.setTag(null);
        this.reportSection.setTag(null);
        // Read once from the root's resources; it stays fixed for the life of the binding and is
        // not part of the dirty-bit scheme.
        this.disconnectSubtitle = root.getResources().getString(R.string.connectivity_disconnect_title);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Shared by the nine setters; setManaged(true) sets 0x80, and the next pass updates only the
     * report section's visibility.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    public void setBike(@Nullable Bike bike) {
        this.bike = bike;
        markDirty(0x1L);
    }

    @Override
    public void setBikeImageUrl(@Nullable String bikeImageUrl) {
        this.bikeImageUrl = bikeImageUrl;
        markDirty(0x2L);
    }

    @Override
    public void setStartDate(@Nullable String startDate) {
        this.startDate = startDate;
        markDirty(0x4L);
    }

    @Override
    public void setEndDate(@Nullable String endDate) {
        this.endDate = endDate;
        markDirty(0x8L);
    }

    @Override
    public void setListener(@Nullable SubscriptionActionListener listener) {
        this.listener = listener;
        markDirty(0x10L);
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        markDirty(0x20L);
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        markDirty(0x40L);
    }

    @Override
    public void setManaged(boolean managed) {
        this.managed = managed;
        markDirty(0x80L);
    }

    @Override
    public void setConnected(boolean connected) {
        this.connected = connected;
        markDirty(0x100L);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x200, which every mask in executeBindings includes.
            mDirtyFlags = 0x200L;
        }
        logoRow.invalidateAll();
        renewalRow.invalidateAll();
        disconnectRow.invalidateAll();
        reportButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits in order, so a dirty logo row answers without the other children being
        // queried.
        return logoRow.hasPendingBindings() || renewalRow.hasPendingBindings() || disconnectRow.hasPendingBindings() || reportButton.hasPendingBindings();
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
        // Clearing inside the lock lets a setter called during the pass mark bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so each lambda captures the listener current at this pass; a later
        // setListener takes effect only after its rebind.
        SubscriptionActionListener listener = this.listener;
        if ((dirtyFlags & 0x201L) != 0) {
            // A null bike clears the name text.
            this.bikeNameText.setText(this.bike != null ? this.bike.getName() : null);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            ImageBindingAdapter.loadImage(this.bikeImage, this.bikeImageUrl);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.startDateText.setText(this.startDate);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.endDateText.setText(this.endDate);
        }
        // A null listener removes all three click handlers instead of installing handlers that
        // would do nothing.
        if ((dirtyFlags & 0x210L) != 0) {
            this.backButton.setOnClickListener(listener == null ? null : v -> listener.onNavigateBack());
            this.disconnectRow.getRoot().setOnClickListener(listener == null ? null : v -> listener.onDisconnectClicked());
            this.reportButton.primaryButton.setOnClickListener(listener == null ? null : v -> listener.onReportClicked());
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.titleText.setText(this.title);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.descriptionText.setText(this.description);
        }
        // With managed false and flags 0x80, 0x80 & 0x280 is nonzero, so the report section goes
        // GONE, and with it the disconnect row included inside it.
        if ((dirtyFlags & 0x280L) != 0) {
            this.reportSection.setVisibility(this.managed ? View.VISIBLE : View.GONE);
        }
        // Only visibility changes here; the date texts are written under their own bits, so they
        // show the latest values once connected turns true.
        if ((dirtyFlags & 0x300L) != 0) {
            this.startDateText.setVisibility(this.connected ? View.VISIBLE : View.GONE);
            this.endDateText.setVisibility(this.connected ? View.VISIBLE : View.GONE);
        }
        // Children run last and on every pass, after this layout's views, so their own dirty state
        // is applied in the same pass.
        executeBindingsOn(logoRow);
        executeBindingsOn(renewalRow);
        executeBindingsOn(disconnectRow);
        executeBindingsOn(reportButton);
    }
}
