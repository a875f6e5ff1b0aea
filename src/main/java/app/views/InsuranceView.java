package app.views;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

/**
 * The insurance details screen, as its presenter and its layout see it: the presenter hands it the
 * bike and the active insurance subscription, the layout's back, country page, details and contact
 * taps come back here.
 */
public interface InsuranceView {
    void onBikeLoaded(Bike bike);

    void bindSubscription(CTSubscriptionModel subscription);

    void navigateBack();

    void openCountryWebPage();

    void onDetailsClicked();

    void onContactClicked();
}
