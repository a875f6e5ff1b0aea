/*
 * Declares the dealer info card binding. The constructor receives every label, included row and
 * button, and inflate builds the card from layout_dealer_info_card. The four abstract setters let
 * a subclass store and bind listener, dealer, closeOnSelect and showActions. getDealer returns the
 * dealer last stored, which is null until one is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bike.view.BikeLocationView;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Dealer;

/**
 * Base binding for layout_dealer_info_card: a dealer's name and address, its e-mail and phone
 * rows, and the website, route, select and close actions, all reported to the listener.
 */
public abstract class DealerInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView nameLabel;
    @NonNull
    public final AppCompatTextView addressLabel;
    /**
     * Included row bindings rather than plain views, so each carries its own binding state.
     */
    @NonNull
    public final LabelRowBinding emailRow;
    @NonNull
    public final LabelRowBinding phoneRow;
    @NonNull
    public final AppCompatButton websiteButton;
    @NonNull
    public final AppCompatButton routeButton;
    @NonNull
    public final AppCompatButton selectButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    /**
     * Both the listener and the dealer start null and stay null until their setters run.
     */
    @Nullable
    protected BikeLocationView listener;
    @Nullable
    protected Dealer dealer;
    /**
     * Both flags are false until their setters run.
     */
    protected boolean closeOnSelect;
    protected boolean showActions;

    protected DealerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView nameLabel, AppCompatTextView addressLabel, LabelRowBinding emailRow, LabelRowBinding phoneRow, AppCompatButton websiteButton, AppCompatButton routeButton, AppCompatButton selectButton, AppCompatImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameLabel = nameLabel;
        this.addressLabel = addressLabel;
        this.emailRow = emailRow;
        this.phoneRow = phoneRow;
        this.websiteButton = websiteButton;
        this.routeButton = routeButton;
        this.selectButton = selectButton;
        this.closeButton = closeButton;
    }

    @NonNull
    public static DealerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so no custom component is applied at inflation.
        return ViewDataBinding.<DealerInfoBinding>inflateInternal(inflater, R.layout.layout_dealer_info_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    @Nullable
    public Dealer getDealer() {
        return dealer;
    }

    public abstract void setListener(@Nullable BikeLocationView listener);

    public abstract void setDealer(@Nullable Dealer dealer);

    public abstract void setCloseOnSelect(boolean closeOnSelect);

    public abstract void setShowActions(boolean showActions);
}
