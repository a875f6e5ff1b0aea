/*
 * Shows why a Bluetooth bike search failed, using the BikeSearchResult name that the factory
 * stores under "fragment_type". onViewCreated attaches the BikeStatusPresenter2, reads the result
 * and calls updateUi. updateUi picks the animation, texts, title and description for NoBike,
 * StillNoBikesFound, ManyBikes or any other value, including a missing one. The description chosen
 * there later steers onDismiss: one description opens a support web view, and any other opens
 * troubleshooting. Retry pops the parent's child back stack to the searching screen.
 */
package cylevel;

import app.callbacks.ActionCallbacks;

import animation.MarkupSpansKt;

import app.analytics.Analytics;
import app.base2.BaseFragment;
import app.bike.callback.BaseListener;
import app.bike.callback.RetryListener;
import app.bike4.BikeStatusPresenter2;
import app.dorretia.CyleVelNavigator;
import app.common.utils.UiUtils;
import app.databinding.InfoTextBinding;
import app.databinding.LottieItemBinding2;
import app.status.BikeSearchResult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the outcome of a failed Bluetooth bike search.
 */
public final class BluetoothSearchErrorFragment extends BaseFragment<Object> implements BaseListener, ActionCallbacks, RetryListener {
    /**
     * Null until onViewCreated, and it stays null when no argument was stored. updateUi treats
     * null like any unlisted result.
     */
    private BikeSearchResult searchResult;
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);
    /**
     * Created with the fragment, attached in onViewCreated and detached in onDestroy.
     */
    private BikeStatusPresenter2 bluetoothHelper = new BikeStatusPresenter2();
    private LottieItemBinding2 binding;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final BluetoothSearchErrorFragment create(BikeSearchResult searchResult) {
            Intrinsics.checkNotNullParameter(searchResult, "searchResult");
            BluetoothSearchErrorFragment fragment = new BluetoothSearchErrorFragment();
            Bundle bundle = new Bundle();
            // Stored by name and read back with valueOf in onViewCreated.
            bundle.putString("fragment_type", searchResult.toString());
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCloseRequested() {
        // Uses the same close rule as the other Bluetooth screens: clear the activity's back stack
        // in the dashboard flow, otherwise go back to the permission check.
        if (PermissionHostFragment.FACTORY.readFromDashboard()) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack((String)null, 1);
                }
            }
        } else {
            CyleVelNavigator.instance.checkBluetoothPermission(this);
        }

    }

    /**
     * animation and label are resource ids. When message is null, the subtitle is not set and the
     * header card's visibility is left as it was, as in the fallback branch of updateUi.
     */
    private final void showStatus(int animation, Integer message, int label) {
        LottieItemBinding2 binding = this.binding;
        if (binding != null) {
            binding.animationView.setAnimation(animation);
            InfoTextBinding actionView = binding.footerView;
            if (message != null) {
                actionView.setSubtitle(this.getString(message.intValue()));
                actionView.header.cardRoot.setVisibility(View.VISIBLE);
            }

            TextView valueView = actionView.valueView;
            String text = this.getString(label);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            valueView.setText(MarkupSpansKt.colorAsteriskSpans(text, ContextCompat.getColor(requireContext(), 2131099731)));
        }

    }

    @Override
    public void onDismiss() {
        LottieItemBinding2 binding = this.binding;
        if (binding != null) {
            String description = binding.getDescription();
            // updateUi sets this description for NoBike, StillNoBikesFound and the fallback, so
            // those screens open the support web view. ManyBikes sets a different description, and
            // a missing binding skips the check; both go to troubleshooting.
            if (description != null && description.equals(this.getString(2131952774))) {
                FragmentActivity activity = this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                UiUtils.INSTANCE.openSupportWebView(activity, 2131362132, 3);
                return;
            }
        }
        CyleVelNavigator.instance.showBluetoothTroubleshooting(this, false);
    }

    @Override
    public void onRetry() {
        Fragment parent = this.getParentFragment();
        if (parent != null) {
            FragmentManager fragmentManager = parent.getChildFragmentManager();
            if (fragmentManager != null) {
                // Flag 0 keeps the searching entry and removes everything above it, so the search
                // screen shows again. BluetoothSearchingFragment then builds a new presenter and
                // starts onboarding in onResume.
                fragmentManager.popBackStack("com.privalio.component.cylevel.fragment.BluetoothSearchingFragment", 0);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = LottieItemBinding2.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() :  null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        bluetoothHelper.attachView(this);
        Bundle arguments = this.getArguments();
        BikeSearchResult result = null;
        if (arguments != null) {
            String typeName = arguments.getString("fragment_type");
            if (typeName != null) {
                result = BikeSearchResult.valueOf(typeName);
            }
        }

        this.searchResult = result;
        // Runs after searchResult is set, because updateUi branches on it.
        this.updateUi();
        LottieItemBinding2 binding = this.binding;
        if (binding != null) {
            binding.actionView.setModel(this);
            String title = this.getString(2131952776);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            if (PermissionHostFragment.FACTORY.readFromDashboard()) {
                title = this.getString(2131951821);
            }

            binding.actionView.setTitle(title);
            binding.actionView.actionButton.setVisibility(View.GONE);
        }
    }

    private final void updateUi() {
        LottieItemBinding2 binding = this.binding;
        if (binding != null) {
            binding.setItem(this);
            binding.headerView.setViewModel(this);
            // The footer description and the summary are the same for every result. Only the parts
            // set below vary.
            binding.footerView.setDescription(this.getString(2131953145));
            binding.setSummary(this.getString(2131952775));
            BikeSearchResult result = this.searchResult;
            // NoBike and StillNoBikesFound differ only in their title. ManyBikes uses a different
            // animation, message, label and description. Any other result, or null, shows no
            // message.
            if (result == BikeSearchResult.NoBike) {
                showStatus(2131886136, 2131952759, 2131952794);
                binding.setTitle(this.getString(2131952761));
                binding.setDescription(this.getString(2131952774));
            } else if (result == BikeSearchResult.StillNoBikesFound) {
                showStatus(2131886136, 2131952759, 2131952794);
                binding.setTitle(this.getString(2131952762));
                binding.setDescription(this.getString(2131952774));
            } else if (result == BikeSearchResult.ManyBikes) {
                showStatus(2131886135, 2131952758, 2131952788);
                binding.setTitle(this.getString(2131952754));
                binding.setDescription(this.getString(2131952779));
            } else {
                showStatus(2131886136, null, 2131952794);
                binding.setTitle(this.getString(2131952763));
                binding.setDescription(this.getString(2131952774));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("bikeCreate.bluetoothError");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bluetoothHelper.detach();
    }

    @Override
    public void onSecondaryAction() {
    }

}
