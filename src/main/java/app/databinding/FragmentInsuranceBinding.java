/*
 * Declares the binding surface for the insurance screen: typed references to every view the layout
 * exposes, plus the variables that drive them. Inflation goes through the data binding library,
 * which creates the implementing class and passes the mapped views to the constructor. After that,
 * callers push data in through the abstract setters, and the implementation turns those values
 * into text, visibility and click handlers on the held views. The toolbar, bike card and
 * no-insurance panel are exposed as child bindings, not plain views, so they take part in the
 * parent's rebind passes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;
import com.privalio.drarorio.sdk.data.Bike;

import app.views.InsuranceView;

/**
 * Base binding for fragment_insurance: the level toolbar, the insured bike's card, the policy
 * details (dates, policy number, coverage), the request and contact buttons, the insurer's country
 * page link and the no-insurance panel.
 */
public abstract class FragmentInsuranceBinding extends ViewDataBinding {

    @NonNull
    public final LevelToolbarBinding toolbar;
    @NonNull
    public final View content;
    @NonNull
    public final InsuranceCardBinding insuranceCard;
    @NonNull
    public final NoInsuranceBinding noInsurance;
    @NonNull
    public final View detailsHeader;
    @NonNull
    public final View detailsBody;
    @NonNull
    public final View detailsFooter;
    @NonNull
    public final TextView bikeNameText;
    @NonNull
    public final TextView startDateText;
    @NonNull
    public final TextView endDateText;
    @NonNull
    public final TextView policyNumberText;
    @NonNull
    public final TextView coverageText;
    @NonNull
    public final View detailsButton;
    @NonNull
    public final View contactButton;
    @NonNull
    public final View countryButton;

    /**
     * Backing storage for the bound variables. A setter writes one of these fields, and the views
     * are updated from it only later, when the bindings execute. If a value is set twice before
     * that pass, only the last value reaches the screen.
     */
    protected Bike bike;
    protected String startDate;
    protected String endDate;
    protected String policyNumber;
    protected String coverage;
    protected boolean subscriptionActive;
    protected InsuranceView listener;
    protected boolean detailsVisible;
    protected boolean contactVisible;
    protected boolean featureEnabled;
    protected boolean hasInsurance;

    /**
     * Receives the views that were already found during layout mapping and keeps each one in a
     * final field. The order of the parameters is fixed, so a caller must pass the views in
     * exactly this order.
     */
    protected FragmentInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LevelToolbarBinding toolbar, View content, InsuranceCardBinding insuranceCard, NoInsuranceBinding noInsurance
        , View detailsHeader, View detailsBody, View detailsFooter, TextView bikeNameText, TextView startDateText
        , TextView endDateText, TextView policyNumberText, TextView coverageText, View detailsButton
        , View contactButton, View countryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.content = content;
        this.insuranceCard = insuranceCard;
        this.noInsurance = noInsurance;
        this.detailsHeader = detailsHeader;
        this.detailsBody = detailsBody;
        this.detailsFooter = detailsFooter;
        this.bikeNameText = bikeNameText;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.policyNumberText = policyNumberText;
        this.coverageText = coverageText;
        this.detailsButton = detailsButton;
        this.contactButton = contactButton;
        this.countryButton = countryButton;
    }

    /**
     * The view shows only the bike's name. A null bike gives null text, which leaves the name
     * field empty.
     */
    public abstract void setBike(@Nullable Bike bike);

    public abstract void setStartDate(@Nullable String startDate);

    public abstract void setEndDate(@Nullable String endDate);

    public abstract void setPolicyNumber(@Nullable String policyNumber);

    public abstract void setCoverage(@Nullable String coverage);

    public abstract void setSubscriptionActive(boolean subscriptionActive);

    /**
     * Taps on the details, contact and country buttons are routed to this listener. Passing null
     * removes all three click handlers.
     */
    public abstract void setListener(@Nullable InsuranceView listener);

    /**
     * True shows the details button; false sets it to GONE, so it also gives up its space in the
     * layout.
     */
    public abstract void setDetailsVisible(boolean detailsVisible);

    public abstract void setContactVisible(boolean contactVisible);

    /**
     * Controls whether the country page button is shown, in the same visible-or-GONE way.
     */
    public abstract void setFeatureEnabled(boolean featureEnabled);

    public abstract void setHasInsurance(boolean hasInsurance);

    @NonNull
    public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library picks the implementing class for this layout id. If attachToRoot is false,
        // root is used only to supply layout parameters.
        return ViewDataBinding.<FragmentInsuranceBinding>inflateInternal(inflater, R.layout.fragment_insurance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
