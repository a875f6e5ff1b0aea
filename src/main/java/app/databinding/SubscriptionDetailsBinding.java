/*
 * Declares the layout of a bike's connectivity subscription details: six included or plain views
 * exposed as fields, ten bound values and an inflate entry point. Nine values have abstract
 * setters that the generated subclass implements to mark them dirty and rebind. disconnectSubtitle
 * has only a getter; the subclass fills it from a string resource when it is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;

import app.contracts.SubscriptionActionListener;

/**
 * Base binding for fragment_connectivity_details: the bike, the connectivity provider's logo row,
 * the subscription dates, the renewal row, a divider, the section with the disconnect row, and the
 * report card.
 */
public abstract class SubscriptionDetailsBinding extends ViewDataBinding {

    /**
     * logoRow, renewalRow, disconnectRow and reportButton are child bindings of included layouts;
     * divider and reportSection are plain views.
     */
    @NonNull
    public final LogoRowBinding logoRow;
    @NonNull
    public final RenewalRowBinding renewalRow;
    @NonNull
    public final View divider;
    @NonNull
    public final View reportSection;
    @NonNull
    public final ToggleRowBinding disconnectRow;
    @NonNull
    public final ActionsBinding reportButton;

    /**
     * Current values for the subclass's bind pass; managed and connected stay false until set.
     */
    protected Bike bike;
    protected String bikeImageUrl;
    protected String startDate;
    protected String endDate;
    protected SubscriptionActionListener listener;
    protected String title;
    protected String description;
    protected boolean managed;
    protected boolean connected;
    protected String disconnectSubtitle;

    /**
     * Stores the references as passed; the subclass registers the four child bindings afterwards.
     */
    protected SubscriptionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LogoRowBinding logoRow, RenewalRowBinding renewalRow, View divider, View reportSection
        , ToggleRowBinding disconnectRow, ActionsBinding reportButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoRow = logoRow;
        this.renewalRow = renewalRow;
        this.divider = divider;
        this.reportSection = reportSection;
        this.disconnectRow = disconnectRow;
        this.reportButton = reportButton;
    }

    public abstract void setBike(@Nullable Bike bike);

    public abstract void setBikeImageUrl(@Nullable String bikeImageUrl);

    public abstract void setStartDate(@Nullable String startDate);

    public abstract void setEndDate(@Nullable String endDate);

    public abstract void setListener(@Nullable SubscriptionActionListener listener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setDescription(@Nullable String description);

    public abstract void setManaged(boolean managed);

    public abstract void setConnected(boolean connected);

    /**
     * Null until a subclass constructor assigns it.
     */
    @Nullable
    public String getDisconnectSubtitle() {
        return this.disconnectSubtitle;
    }

    @NonNull
    public static SubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the default binding component and returns the generated binding for
        // that layout.
        return ViewDataBinding.<SubscriptionDetailsBinding>inflateInternal(inflater, R.layout.fragment_connectivity_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
