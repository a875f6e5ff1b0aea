/*
 * Shows a bike's subscription details. bindBike and bindSubscription fill a data-binding layout,
 * and the layout's rows and buttons call back into this fragment. onViewCreated sets the managed
 * and connected flags from the MilaTra feature and SubscriptionChecker. When the checker reports
 * no connectivity, the logo row, renewal row and divider are hidden and the report button is
 * shown. The report and disconnect actions open a web view for the bound bike, each with its own
 * title. A ConnectivityPresenter is created in onCreate, attached as each view is created and
 * detached when that view is destroyed.
 */
package app.battery.statistics;

import app.contracts.SubscriptionActionListener;

import app.callbacks.ActionCallbacks;

import animation.ViewAnimations;

import app.analytics.Analytics;

import app.common.utils.SubscriptionChecker;
import app.common.utils.UiUtils;
import app.common.utils.WebViewNavigator;

import app.databinding.SubscriptionDetailsBinding;
import app.databinding.ToggleRowBinding;

import app.features.MilaTraFeature;
import app.features.FeatureManager;

import app.level.LevelLayoutHelper;

import app.bike.ConnectivityPresenter;

import app.base2.BaseFragment;
import app.base2.ScopedPresenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import com.privalio.drarorio.sdk.data.Bike;
import com.privalio.drarorio.sdk.data.CTSubscriptionModel;

import java.util.Date;

/**
 * One instance serves as the layout's listener, the disconnect row's model and the presenter's
 * view.
 */
public final class SubscriptionDetailsFragment extends BaseFragment<Object> implements SubscriptionActionListener, ActionCallbacks {
    public static final SubscriptionDetailsFragment.Factory FACTORY = new SubscriptionDetailsFragment.Factory();
    private SubscriptionDetailsBinding binding;
    private ConnectivityPresenter presenter;
    private Bike bike;
    /**
     * Report section height, refreshed by captureHeight on each global layout pass.
     */
    private int measuredHeight;
    private ViewAnimations dialog;

    public static final class Factory {
        private Factory() {
        }

        public SubscriptionDetailsFragment create() {
            return new SubscriptionDetailsFragment();
        }
    }

    private static final void captureHeight(SubscriptionDetailsFragment fragment, SubscriptionDetailsBinding binding) {
        fragment.measuredHeight = binding.reportSection.getMeasuredHeight();
    }

    /**
     * Opens the custom web view for the bound bike's id, with a fixed title resource plus the
     * caller's title. Before bindBike has set a bike, nothing happens.
     */
    private final void sendReport(String title) {
        Bike current = this.bike;
        if (current != null) {
            int bikeId = current.getId();
            WebViewNavigator navigator = WebViewNavigator.INSTANCE;
            FragmentActivity activity = this.requireActivity();
            String reportTitle = this.getString(2131953378);
            navigator.openCustomWebView(activity, bikeId, reportTitle, title);
        }
    }

    @Override
    public void bindBike(Bike bike) {
        this.bike = bike;
        SubscriptionDetailsBinding current = this.binding;
        if (current != null) {
            current.setBike(bike);
        }

        current = this.binding;
        if (current != null) {
            String bikeImageUrl = bike.getBikeImageUrl();
            current.setBikeImageUrl(bikeImageUrl == null ? "" : bikeImageUrl);
        }
    }

    @Override
    public void bindSubscription(CTSubscriptionModel subscription) {
        SubscriptionDetailsBinding current = this.binding;
        if (current != null) {
            Date endDate = subscription.getEndDate();
            if (endDate != null) {
                Date startDate = subscription.getStartDate();
                if (startDate != null) {
                    UiUtils utils = UiUtils.INSTANCE;
                    Context context = this.requireContext();
                    current.setStartDate(utils.formatDate(context, 2131953100, startDate));
                    context = this.requireContext();
                    current.setEndDate(utils.formatDate(context, 2131953100, endDate));
                    // When the checker reports no running connectivity, the renewal label gets a
                    // replacement text.
                    if (SubscriptionChecker.INSTANCE.hasNoRunningConnectivity()) {
                        current.renewalRow.renewalLabel.setText(this.getString(2131952955));
                    }

                    Glide.with(this.requireContext()).asDrawable().load(subscription.getLogoUrl()).into(current.logoRow.logoView);
                }
            }
        }
    }

    @Override
    public void showDialog() {
        SubscriptionDetailsBinding current = this.binding;
        if (current != null) {
            (new ViewAnimations()).showViewAnimated(this.requireContext(), current.reportButton.card);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dialog = new ViewAnimations();
        this.presenter = new ConnectivityPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SubscriptionDetailsBinding inflated = SubscriptionDetailsBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null) {
            View root = inflated.getRoot();
            if (root != null) {
                LevelLayoutHelper.Companion.applyLevelStyle(root, this.requireActivity(), null);
            }
        }

        return this.binding != null ? this.binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.subscribeKeyboard();
        SubscriptionDetailsFragment task = this;
        SubscriptionDetailsBinding binding = this.binding;
        if (binding != null) {
            binding.setListener(task);
            binding.setTitle(task.getString(2131953418));
            binding.setDescription(task.getString(2131952554));
            FeatureManager featureManager = FeatureManager.Companion.getInstance();
            MilaTraFeature dashboardFeature;
            boolean managed;
            // A missing feature manager or feature counts as managed. This is the opposite default
            // from the activation code in BikeEditFragment.bindBike, where a missing feature hides
            // it.
            if (featureManager != null && (dashboardFeature = featureManager.getMilaTraFeature()) != null) {
                managed = dashboardFeature.getManagedSubscriptions();
            } else {
                managed = true;
            }
            binding.setManaged(managed);
            SubscriptionChecker checker = SubscriptionChecker.INSTANCE;
            binding.setConnected(checker.hasConnectivity());
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                captureHeight(task, binding);
            });

            binding.disconnectRow.setModel(task);
            // This default subtitle is replaced below when the checker reports no connectivity.
            binding.disconnectRow.setSubtitle(binding.getDisconnectSubtitle());

            // Here the disconnect subtitle set just above is replaced, and the layout switches to
            // the report button view.
            if (!checker.hasConnectivity()) {
                ToggleRowBinding disconnectRow = binding.disconnectRow;
                Context context = task.getContext();
                disconnectRow.setSubtitle(context != null ? context.getString(2131952707) : null);
                binding.logoRow.getRoot().setVisibility(View.GONE);
                binding.renewalRow.getRoot().setVisibility(View.GONE);
                binding.reportButton.getRoot().setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.GONE);
            }
        }

        // Attached only after the binding is set up; each attachView here is matched by a detach
        // in onDestroyView.
        ScopedPresenter currentPresenter = task.presenter;
        if (currentPresenter != null) {
            currentPresenter.attachView(task);
        }
    }

    /**
     * Both this and onReportClicked send a report and differ only in the title resource. Without a
     * context nothing is sent.
     */
    @Override
    public void onDisconnectClicked() {
        Context context = this.getContext();
        if (context != null) {
            String title = context.getString(2131952707);
            this.sendReport(title);
        }
    }

    /**
     * Uses the same title resource as the layout title set in onViewCreated.
     */
    @Override
    public void onReportClicked() {
        Context context = this.getContext();
        if (context != null) {
            String title = context.getString(2131953418);
            this.sendReport(title);
        }
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onNavigateBack() {
        this.requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Detaching with the view pairs each attachView in onViewCreated with one detach, unlike
     * BikeEditFragment, which detaches in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ScopedPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.detach();
        }
    }

    /**
     * Reports the screen on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bike.connectivityDetails");
    }
}
