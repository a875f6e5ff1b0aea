/*
 * Runs the connect-bike screen. onViewCreated creates a BikeStatusPresenter, attaches this
 * fragment to it, then fills the header, labels and a Lottie animation whose signal layers are
 * tinted. onFirmwareChecked asks the presenter to check status with the current context.
 * onUpdateStateChanged then routes to the Bluetooth search screen or the permission screen. Back
 * handling depends on the static fromDashboard flag kept by PermissionHostFragment.
 */
package cylevel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import animation.MarkupSpansKt;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.base2.BasePresenter;
import app.bike.callback.FirmwareListener;
import app.bike4.BikeStatusPresenter;
import app.dorretia.CyleVelNavigator;
import app.callbacks.ActionCallbacks;
import app.databinding.LottieHeaderBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.model.KeyPath;

public final class ConnectBikeFragment extends BaseFragment<Object>
        implements FirmwareListener, ActionCallbacks {
    private LottieHeaderBinding binding = null;
    /**
     * Null until onViewCreated. Each new view replaces it with a fresh presenter.
     */
    private BikeStatusPresenter connector = null;


    public static final Factory FACTORY = new Factory(null);

    public final static class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        public final ConnectBikeFragment create() {
            ConnectBikeFragment fragment = new ConnectBikeFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Ignored before the first view exists, since the presenter is only created in onViewCreated.
     */
    @Override
    public void onFirmwareChecked() {
        if (connector != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            connector.checkStatus(context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = LottieHeaderBinding.inflate(inflater, container, false);
        return binding == null ? null : binding.getRoot();

    }

    @Override
    public void onUpdateStateChanged(Boolean state) {
        // areEqual accepts null, so a null state goes to the permission screen just like false.
        if (Intrinsics.areEqual(state, true)) {
            CyleVelNavigator.instance.showBluetoothSearching(this, true);
        } else {
            CyleVelNavigator.instance.showBluetoothPermission(this);

        }
    }

    /**
     * Detaches the presenter attached in onViewCreated. The field keeps the detached instance
     * until the next onViewCreated replaces it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BasePresenter view = connector;
        if (view != null) {
            view.detach();
        }
    }

    @Override
    public void handleBackPress() {
        // When the flow was opened from the dashboard, popping with a null name and
        // POP_BACK_STACK_INCLUSIVE removes every entry on the activity's back stack. Otherwise the
        // navigator checks Bluetooth permission again.
        if (PermissionHostFragment.FACTORY.readFromDashboard()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager manager = activity.getSupportFragmentManager();
                if (manager != null) {
                    manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        } else {
            CyleVelNavigator.instance.checkBluetoothPermission(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bikeCreate.connectBike");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created and attached even when there is no binding, so
        // onFirmwareChecked always finds it after a view is created.
        connector = new BikeStatusPresenter();
        BikeStatusPresenter local = connector;
        local.attachView(this);

        if (binding != null) {
            binding.setItem(this);
            binding.setLabel(getString(R.string.bike_register_label));

            TextView titleView = binding.topView.titleView;
            String title = getString(R.string.bike_connect_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            int color = ContextCompat.getColor(requireContext(), R.color.fat_dark_red);
            titleView.setText(MarkupSpansKt.colorAsteriskSpans(title, color));

            LottieAnimationView lottieView = binding.lottieView;
            Intrinsics.checkNotNull(lottieView);
            // The "**" wildcard in the KeyPath matches every layer below "signal outlines", so all
            // of them take the colour.
            MarkupSpansKt.bindColorFilter(lottieView,
                    new KeyPath("signal outlines", "**"),
                    ContextCompat.getColor(requireContext(), R.color.fat_dark_red));
            lottieView.setAnimation(R.raw.bike_connect);

            binding.headerView.setModel(this);
            binding.headerView.setTitle(getString(R.string.bike_connect_support));
            // The header's close button is hidden, and onCloseClicked below does nothing.
            binding.headerView.closeButton.setVisibility(View.GONE);


        }
    }

    @Override
    public void onCloseClicked() {
    }

}
