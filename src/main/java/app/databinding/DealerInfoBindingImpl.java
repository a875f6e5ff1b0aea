/*
 * Wires the dealer card. The constructor maps nine slots, including two included label rows,
 * attaches every click handler once, then marks the whole binding dirty. Setters store the dealer
 * or the showActions flag, set a dirty bit and request a rebind. executeBindings then takes and
 * clears the bits under the lock and applies only the view groups those bits select. The click
 * handlers read the dealer and listener fields at tap time, so later setDealer or setListener
 * calls take effect without reattaching any handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bike.view.BikeLocationView;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Dealer;

/**
 * Binding of layout_dealer_info_card. Texts follow the dealer; a row or button whose value the
 * dealer lacks is hidden. The select button shows only with showActions. Clicks go to the
 * listener: e-mail, phone and website as messages tagged with their tag strings, the route as the
 * dealer's location, select as showProgress and close as hideProgress.
 */
public class DealerInfoBindingImpl extends DealerInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: slot 0 is the root, and slots 3 and 4 hold the two included data-item rows
        // that the constructor casts to the e-mail and phone row fields.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_dealer_information_data_item", "layout_dealer_information_data_item"}, new int[] {3, 4}, new int[] {R.layout.layout_dealer_information_data_item, R.layout.layout_dealer_information_data_item});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to the full-pass bit
     * 0x10. Bit 0x1 marks a new dealer and bit 0x2 a new showActions value.
     */
    private long mDirtyFlags = -1L;

    public DealerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DealerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1] /* nameLabel */
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2] /* addressLabel */
            , (LabelRowBinding) bindings[3] /* emailRow */
            , (LabelRowBinding) bindings[4] /* phoneRow */
            , (androidx.appcompat.widget.AppCompatButton) bindings[5] /* websiteButton */
            , (androidx.appcompat.widget.AppCompatButton) bindings[6] /* routeButton */
            , (androidx.appcompat.widget.AppCompatButton) bindings[7] /* selectButton */
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8] /* closeButton */
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the tags the layout put on the bound views, leaving them plain views once mapped.
        this.mboundView0.setTag(null);
        this.nameLabel.setTag(null);
        this.addressLabel.setTag(null);
        this.websiteButton.setTag(null);
        this.routeButton.setTag(null);
        this.selectButton.setTag(null);
        this.closeButton.setTag(null);
        // Links the included rows to this binding so they are handled as its children.
        setContainedBinding(this.emailRow);
        setContainedBinding(this.phoneRow);
        setRootTag(root);
        // The dealer is read at tap time; a null dealer or a null e-mail yields null, which
        // onMessageClick ignores.
        this.emailRow.getRoot().setOnClickListener(view -> onMessageClick(R.string.tag_email, this.dealer != null ? this.dealer.getEmail() : null));
        this.phoneRow.getRoot().setOnClickListener(view -> onMessageClick(R.string.tag_phone, this.dealer != null ? this.dealer.getPhoneNumber() : null));
        this.websiteButton.setOnClickListener(view -> onMessageClick(R.string.tag_website, this.dealer != null ? this.dealer.getLink() : null));
        // Needs both a listener and a dealer; the location itself is not checked here, but
        // executeBindings hides this button when it is null.
        this.routeButton.setOnClickListener(view -> {
            if (this.listener != null && this.dealer != null) {
                this.listener.showLocation(this.dealer.getLocation());
            }
        });
        this.selectButton.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.showProgress();
            }
        });
        this.closeButton.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.hideProgress();
            }
        });
        // Forces a first full pass, so texts and visibilities are set even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Shared by the e-mail, phone and website clicks. It resolves the tag resource through the
     * root view's context and passes tag and value to the listener. Nothing happens when either
     * the listener or the value is null.
     */
    private void onMessageClick(int tagRes, String value) {
        if (this.listener != null && value != null) {
            this.listener.showMessage(getRoot().getContext().getString(tagRes), value);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x10 already selects both groups, so any pending bits are
            // simply replaced.
            mDirtyFlags = 0x10L;
        }
        // The included rows keep their own dirty state, so each is invalidated separately.
        emailRow.invalidateAll();
        phoneRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either row also counts, since executeBindings runs their bindings too.
        return emailRow.hasPendingBindings() || phoneRow.hasPendingBindings();
    }

    @Override
    public void setListener(@Nullable BikeLocationView listener) {
        // No dirty bit is set: the listener is only read inside click handlers, so no view needs
        // rebinding.
        this.listener = listener;
    }

    @Override
    public void setDealer(@Nullable Dealer dealer) {
        // Stored before the bit is set; bit 0x1 selects the dealer group, mask 0x11, in
        // executeBindings.
        this.dealer = dealer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setCloseOnSelect(boolean closeOnSelect) {
        this.closeOnSelect = closeOnSelect;
    }

    @Override
    public void setShowActions(boolean showActions) {
        // Bit 0x2 matches only the select button mask 0x12, so changing the actions flag leaves
        // the dealer texts untouched.
        this.showActions = showActions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so variables can be set only through the typed setters.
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
            // Snapshot and reset happen together under the lock, so a setter that runs after this
            // point sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The rows bind first, so the labels set below are not cleared by their own first pass.
        executeBindingsOn(emailRow);
        executeBindingsOn(phoneRow);
        // Local copy, so every read in this pass sees the same dealer.
        Dealer dealer = this.dealer;
        // Mask 0x11 matches a new dealer (0x1) or a full pass (0x10). Example: after only
        // setShowActions the flags are 0x2, and 0x2 & 0x11 is 0, so the texts are skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            String email = dealer != null ? dealer.getEmail() : null;
            String phone = dealer != null ? dealer.getPhoneNumber() : null;
            String link = dealer != null ? dealer.getLink() : null;
            this.nameLabel.setText(dealer != null ? dealer.getName() : null);
            // A dealer whose address parts are all null or empty gets an empty string here, not
            // null.
            this.addressLabel.setText(dealer != null ? joinAddress(dealer) : null);
            this.emailRow.primaryLabel.setText(R.string.tag_email);
            this.emailRow.secondaryLabel.setText(email);
            // Only null hides the row; an empty e-mail string still shows it.
            this.emailRow.getRoot().setVisibility(email != null ? View.VISIBLE : View.GONE);
            this.phoneRow.primaryLabel.setText(R.string.tag_phone);
            this.phoneRow.secondaryLabel.setText(phone);
            this.phoneRow.getRoot().setVisibility(phone != null ? View.VISIBLE : View.GONE);
            this.websiteButton.setVisibility(link != null ? View.VISIBLE : View.GONE);
            // The route button needs a location as well as a dealer, which keeps the route click
            // from running when the dealer has no location.
            this.routeButton.setVisibility(dealer != null && dealer.getLocation() != null ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs on setShowActions (0x2) or a full pass (0x10); the dealer does not affect this
            // button.
            this.selectButton.setVisibility(this.showActions ? View.VISIBLE : View.GONE);
        }
    }

    // Street, postal code, city and country, comma separated; missing parts are left out.
    private static String joinAddress(Dealer dealer) {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[] {dealer.getAddress(), dealer.getPostalCode(), dealer.getCity(), dealer.getCountry()}) {
            if (part != null && !part.isEmpty()) {
                // A separator is added only before a kept part that is not the first one, so no
                // leading or trailing comma appears. Example: "A", null, "B", "" gives "A, B".
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
