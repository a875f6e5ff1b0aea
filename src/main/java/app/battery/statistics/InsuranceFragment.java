/*
 * Shows a bike's insurance details delivered by an InsurancePresenter and routes help requests to
 * web pages. The presenter is created in onCreate, attached in onViewCreated and detached in
 * onDestroyView. It delivers onBikeLoaded, whose bike is stored for sendInsuranceRequest, and
 * bindSubscription, which fills in dates, policy number, coverage and the insurer logo.
 * onViewCreated sets up the layout from SubscriptionChecker.hasInsurance and a feature flag;
 * without insurance, the details are hidden and a no-insurance panel is shown instead.
 * openCountryWebPage opens a country page only for users in France, the Netherlands or Belgium.
 */
package app.battery.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;
import com.privalio.drarorio.sdk.data.Insurance;
import com.privalio.drarorio.sdk.data.User;

import java.util.Date;
import java.util.Locale;

import app.actions.AppStore;
import app.analytics.Analytics;
import animation.ViewAnimations;
import app.base2.BaseFragment;
import app.base2.ScopedPresenter;
import app.common.utils.SubscriptionChecker;
import app.common.utils.UiUtils;
import app.common.utils.WebViewNavigator;
import app.databinding.FragmentInsuranceBinding;
import app.features.MilaTraFeature;
import app.features.FeatureManager;
import app.level.LevelLayoutHelper;
import app.bike.InsurancePresenter;
import app.toolbar.ToolbarListener;
import app.views.InsuranceView;
import app.web.WebPageFragment;

public final class InsuranceFragment extends BaseFragment<Object> implements InsuranceView, ToolbarListener {
    /**
     * The only instance, because Factory's constructor is private.
     */
    public static final Factory FACTORY = new Factory();

    /**
     * Null until onBikeLoaded runs; until then, sendInsuranceRequest does nothing.
     */
    private Bike bike;
    private FragmentInsuranceBinding binding;
    private InsurancePresenter presenter;
    private ViewAnimations progressHelper;
    private int contentHeight;

    @Override
    public void onToolbarAction() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.progressHelper = new ViewAnimations();
        this.presenter = new InsurancePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentInsuranceBinding.inflate(inflater, container, false);
        // Details start hidden right after inflation; onViewCreated later turns them on with
        // setDetailsVisible(true).
        hideDetailsRows();

        View root = binding != null ? binding.getRoot() : null;
        if (root != null) {
            // Mask 4: the third argument takes its default value.
            LevelLayoutHelper.Companion.applyLevelStyle(root, requireActivity(), null);
        }

        return binding != null ? binding.getRoot() : null;
    }


    @Override
    public void onBikeLoaded(@NonNull Bike bike) {
        this.bike = bike;

        if (binding != null) {
            binding.setBike(bike);
        }

        if (binding != null && binding.insuranceCard != null) {
            String bikeImageUrl = bike.getBikeImageUrl();
            // A missing image URL is passed as an empty string.
            binding.insuranceCard.setImageUrl(bikeImageUrl == null ? "" : bikeImageUrl);
        }
    }

    @Override
    public void bindSubscription(@NonNull CTSubscriptionModel subscription) {
        // Only an explicit false triggers this; a null active value does not. Either way, binding
        // continues below.
        if (Boolean.FALSE.equals(subscription.getActive())) {
            showNoInsurance();
        }
        Date startDate = subscription.getStartDate();
        Date endDate = subscription.getEndDate();

        // Both dates are required; if either is missing, the policy number, coverage and logo are
        // not bound at all.
        if (startDate == null || endDate == null) {
            return;
        }

        if (binding != null) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            // Both dates use the same format resource, so they render in a matching style.
            binding.setStartDate(uiUtils.formatDate(requireContext(), 2131953100, startDate));
            binding.setEndDate(uiUtils.formatDate(requireContext(), 2131953100, endDate));

            Insurance insurance = subscription.getInsurance();
            // Without an insurance object, the policy number is bound as null.
            String policyNumber = insurance != null ? insurance.getPolisNumber() : null;
            binding.setPolicyNumber(policyNumber);

            Insurance insurance1 = subscription.getInsurance();
            // The first string is used only when insurance exists and getCascoCoverage is true;
            // every other case gets the second string.
            binding.setCoverage(insurance1 != null && insurance1.getCascoCoverage() ? getString(2131952439) : getString(2131952440));

            // Glide loads the logo asynchronously, tied to the context, into the insurance card's
            // logo image.
            Glide.with(requireContext()).asDrawable().load(subscription.getLogoUrl()).into(binding.insuranceCard.logoImage);
        }
    }

    @Override
    public void navigateBack() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detached with the view, matching the attach done in each onViewCreated.
        ScopedPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detach();
        }
    }

    private void hideDetailsRows() {
        if (binding != null) {
            binding.setDetailsVisible(false);
        }
    }

    private void showNoInsurance() {
        if (binding != null) {
            binding.toolbar.setTitle(getString(2131952442));
            binding.setSubscriptionActive(false);
            // Uses a fresh ViewAnimations rather than progressHelper to reveal the no-insurance
            // panel.
            new ViewAnimations().showViewAnimated(requireContext(), binding.noInsurance.container);
        }
    }

    private static void updateContentHeight(InsuranceFragment fragment, FragmentInsuranceBinding binding) {
        // Keeps contentHeight current after each global layout pass.
        fragment.contentHeight = binding.content.getMeasuredHeight();

    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bike.insuranceDetails");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentInsuranceBinding binding = this.binding;
        if (binding != null) {
            // Default flags before any subscription arrives: inactive, with details and contact
            // shown.
            binding.setSubscriptionActive(false);
            binding.setListener(this);
            binding.setDetailsVisible(true);
            binding.setContactVisible(true);
            FeatureManager featureManager = FeatureManager.Companion.getInstance();
            MilaTraFeature featureFlags = featureManager != null ? featureManager.getMilaTraFeature() : null;
            // The feature counts as enabled when no feature manager or flag set is available.
            binding.setFeatureEnabled(featureFlags != null ? featureFlags.getInsurance() : true);

            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> updateContentHeight(this, binding));

            SubscriptionChecker subscriptionChecker = SubscriptionChecker.INSTANCE;
            // hasInsurance is read once for the binding and again for the layout branch below.
            binding.setHasInsurance(subscriptionChecker.hasInsurance());
            binding.toolbar.setListener(this);
            binding.toolbar.setTitle(getContext() != null ? getContext().getString(2131953419) : null);

            // Without insurance, the title is replaced, the header, card, body and footer are
            // hidden, and the no-insurance panel is shown.
            if (!subscriptionChecker.hasInsurance()) {
                binding.toolbar.setTitle(getContext() != null ? getContext().getString(2131952722) : null);
                binding.detailsHeader.setVisibility(View.GONE);
                binding.insuranceCard.getRoot().setVisibility(View.GONE);
                binding.detailsBody.setVisibility(View.GONE);
                binding.detailsFooter.setVisibility(View.GONE);
                binding.noInsurance.getRoot().setVisibility(View.VISIBLE);
            }
        }

        ScopedPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void openCountryWebPage() {
        User userModel = AppStore.getStore().getState().getUserState().getUser();
        // Locale.ROOT keeps lowercasing independent of the device language, so "FR" becomes "fr".
        // A missing user or country gives null, which fails every check below and returns.
        String countryCode = userModel != null && userModel.getCountry() != null ? userModel.getCountry().toLowerCase(Locale.ROOT) : null;
        if (!"fr".equals(countryCode) && !"nl".equals(countryCode) && !"be".equals(countryCode)) {
            return;
        }
        // The page address combines a fixed base with the lowercase country code.
        String insuranceUrl = "https://laka.co/" + countryCode + "/decathlon";

        LevelLayoutHelper.Companion levelLayoutHelper = LevelLayoutHelper.Companion;
        FragmentActivity activity = requireActivity();

        // Mask 24: the fourth and fifth arguments take their default values.
        LevelLayoutHelper.Companion.showLevel(
                activity,
                WebPageFragment.Companion.newInstance(insuranceUrl, getString(2131952442), null),
                "com.privalio.CustomWebViewFragment", null, app.R.id.appContainer);
    }

    @Override
    public void onDetailsClicked() {
        // A detached fragment has no context, so the click is ignored.
        if (getContext() != null) {
            String str = getContext().getString(2131952722);
            this.sendInsuranceRequest(str);
        }

    }

    @Override
    public void onContactClicked() {
        // Same flow as onDetailsClicked, but with a different subject string.
        if (getContext() != null) {
            String str = getContext().getString(2131953419);
            this.sendInsuranceRequest(str);
        }

    }

    private void sendInsuranceRequest(String subject) {
        Bike bike = this.bike;
        // Needs the bike id, so nothing opens before onBikeLoaded has stored a bike.
        if (bike != null) {
            int bikeId = bike.getId();
            WebViewNavigator navigator = WebViewNavigator.INSTANCE;
            FragmentActivity activity = requireActivity();
            String string = getString(2131953378);
            // Opens a custom web view with the bike id, a fixed title string and the given
            // subject.
            navigator.openCustomWebView(activity, bikeId, string, subject);
        }

    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Each call builds a new fragment with no arguments.
         */
        public InsuranceFragment create() {
            return new InsuranceFragment();
        }
    }
}
