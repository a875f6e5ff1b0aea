/*
 * Connects the insurance layout's views to its variables through a dirty-bit scheme. Each setter
 * stores its value, sets one bit and asks for a rebind. The single executeBindings pass that
 * follows reads and clears the bits under a lock, then touches only the views whose bit is set, or
 * every view when the full-rebind bit is set. Included child bindings are invalidated, checked for
 * pending work and executed together with this binding, so one frame updates the whole tree.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;

import app.views.InsuranceView;

/**
 * Binding of fragment_insurance. The toolbar is included in the root (slot 13), the bike card and
 * the no-insurance panel in the content (slots 14 and 15). Details, contact and country page
 * buttons show according to their flags and send their taps to the listener.
 */
public class FragmentInsuranceBindingImpl extends FragmentInsuranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The capacity of 16 matches the slot count given to mapBindings. Each setIncludes call
        // names the parent slot, the included layouts and the slots their child bindings fill.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"layout_level_toolbar"}, new int[] {13}, new int[] {R.layout.layout_level_toolbar});
        sIncludes.setIncludes(1, new String[] {"layout_insurance_card", "layout_no_insurance"}, new int[] {14, 15}, new int[] {R.layout.layout_insurance_card, R.layout.layout_no_insurance});
    }

    /**
     * The root view, slot 0, which receives the toolbar include.
     */
    @NonNull
    private final View mboundView0;
    /**
     * Bits: 0x1 bike, 0x2 startDate, 0x4 endDate, 0x8 policyNumber, 0x10 coverage, 0x20 listener,
     * 0x40 detailsVisible, 0x80 contactVisible, 0x100 featureEnabled, 0x200 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentInsuranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array with tagged views and
        // included child bindings. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, null));
    }

    private FragmentInsuranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers don't follow parameter order. For example, bikeNameText is slot 12 and
        // detailsFooter is slot 8, so changing the layout's tags means reworking these indices.
        super(bindingComponent, root, 0
            , (LevelToolbarBinding) bindings[13], (View) bindings[1], (InsuranceCardBinding) bindings[14], (NoInsuranceBinding) bindings[15]
            , (View) bindings[2], (View) bindings[3], (View) bindings[8], (TextView) bindings[12], (TextView) bindings[4]
            , (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (View) bindings[9]
            , (View) bindings[10], (View) bindings[11]);
        // Makes this binding the container of each child. A rebind request from a child is then
        // routed through this parent's pass rather than scheduled separately.
        setContainedBinding(toolbar);
        setContainedBinding(insuranceCard);
        setContainedBinding(noInsurance);
        this.mboundView0 = (View) bindings[0];
        // Clears the tags that mapBindings used to locate each view, because they are not needed
        // once the views are held in fields.
        this.mboundView0.setTag(null);
        this.content.setTag(null);
        this.detailsHeader.setTag(null);
        this.detailsBody.setTag(null);
        this.detailsFooter.setTag(null);
        this.bikeNameText.setTag(null);
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        this.policyNumberText.setTag(null);
        this.coverageText.setTag(null);
        this.detailsButton.setTag(null);
        this.contactButton.setTag(null);
        this.countryButton.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // The first pass must fill every view, so all of them are marked dirty before anything is
        // shown.
        invalidateAll();
    }

    /**
     * The OR happens under the same lock that executeBindings uses to swap the flags, so a bit set
     * from another thread is never lost. Several setters called before the next frame share a
     * single scheduled pass.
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
    public void setStartDate(@Nullable String startDate) {
        this.startDate = startDate;
        markDirty(0x2L);
    }

    @Override
    public void setEndDate(@Nullable String endDate) {
        this.endDate = endDate;
        markDirty(0x4L);
    }

    @Override
    public void setPolicyNumber(@Nullable String policyNumber) {
        this.policyNumber = policyNumber;
        markDirty(0x8L);
    }

    @Override
    public void setCoverage(@Nullable String coverage) {
        this.coverage = coverage;
        markDirty(0x10L);
    }

    /**
     * Stores the value only, with no dirty bit and no rebind.
     */
    @Override
    public void setSubscriptionActive(boolean subscriptionActive) {
        this.subscriptionActive = subscriptionActive;
    }

    @Override
    public void setListener(@Nullable InsuranceView listener) {
        this.listener = listener;
        markDirty(0x20L);
    }

    @Override
    public void setDetailsVisible(boolean detailsVisible) {
        this.detailsVisible = detailsVisible;
        markDirty(0x40L);
    }

    @Override
    public void setContactVisible(boolean contactVisible) {
        this.contactVisible = contactVisible;
        markDirty(0x80L);
    }

    @Override
    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
        markDirty(0x100L);
    }

    /**
     * Stores the value only, with no dirty bit and no rebind.
     */
    @Override
    public void setHasInsurance(boolean hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every mask in executeBindings includes 0x200, so any
            // partial bits that were already pending are covered anyway.
            mDirtyFlags = 0x200L;
        }
        // Children are invalidated as well, because a full rebind of this layout should also
        // redraw the included toolbar, card and panel.
        toolbar.invalidateAll();
        insuranceCard.invalidateAll();
        noInsurance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included child also counts as pending for this binding.
        return toolbar.hasPendingBindings() || insuranceCard.hasPendingBindings() || noInsurance.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the variables can be set only through the typed setters
        // and not by a generic variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them atomically. A setter that runs during
            // this pass sets a fresh bit and gets its own next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy is what the lambdas capture, so each handler calls the listener that was
        // present at bind time. A later setListener replaces the handlers through bit 0x20.
        InsuranceView listener = this.listener;
        // Each mask is one variable bit combined with 0x200. For example, after only setStartDate
        // the flags are 0x2: 0x2 & 0x201 is 0, so the bike name is skipped, while 0x2 & 0x202 is
        // non-zero, so the start date is written.
        if ((dirtyFlags & 0x201L) != 0) {
            this.bikeNameText.setText(this.bike != null ? this.bike.getName() : null);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.startDateText.setText(this.startDate);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.endDateText.setText(this.endDate);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.policyNumberText.setText(this.policyNumber);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.coverageText.setText(this.coverage);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // A null listener sets null click handlers, which makes all three buttons ignore taps.
            // The same listener also drives the country button.
            this.detailsButton.setOnClickListener(listener == null ? null : v -> listener.onDetailsClicked());
            this.contactButton.setOnClickListener(listener == null ? null : v -> listener.onContactClicked());
            this.countryButton.setOnClickListener(listener == null ? null : v -> listener.openCountryWebPage());
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.detailsButton.setVisibility(this.detailsVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.contactButton.setVisibility(this.contactVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // 0x300 is the featureEnabled bit 0x100 combined with the full-rebind bit 0x200.
            this.countryButton.setVisibility(this.featureEnabled ? View.VISIBLE : View.GONE);
        }
        // Included bindings run after this layout's own views, and each one updates only if it has
        // pending work.
        executeBindingsOn(toolbar);
        executeBindingsOn(insuranceCard);
        executeBindingsOn(noInsurance);
    }
}
