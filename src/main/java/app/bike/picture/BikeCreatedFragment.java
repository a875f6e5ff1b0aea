/*
 * Shows the details of a bike that has just been set up, with its picture, and on confirm saves
 * the bike's image URL through a presenter before returning to the dashboard. Factory.newInstance
 * passes the image URL and bike id as arguments, which onCreate reads back. onViewCreated creates
 * the presenter, takes the bike from it, fills the views and loads the image. onConfirmClick shows
 * a loader and asks the presenter to update the bike. The presenter answers through onBikeUpdated,
 * which navigates after a short delay, or onBikeUpdateFailed. The binding and presenter exist only
 * between view creation and onDestroyView.
 */
package app.bike.picture;

import app.presenter.BikeCreatedPresenter;

import app.databinding.BikeCreatedBinding;

import app.callbacks.BikeCreatedCallback;

import app.listener.ActionListener;

import app.common.utils.UiUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import app.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.privalio.R;
import com.privalio.activity.DashboardActivity;
import com.privalio.drarorio.sdk.data.Bike;

import animation.LoadingDialogFragment;
import androidx.preference.PreferenceManager;
import com.bumptech.glide.request.RequestOptions;

public final class BikeCreatedFragment extends app.base2.BaseFragment<Object> implements BikeCreatedCallback, ActionListener {

    /**
     * Null outside the view lifecycle, so every use checks it first.
     */
    private BikeCreatedBinding binding;
    /**
     * Read from the "image" argument. When non-null it wins over the presenter's URL, both for
     * display and for the saved bike, even if it is empty.
     */
    private String imageUrl;
    private BikeCreatedPresenter presenter;

    private Bike bike;
    /**
     * Set in onConfirmClick and dismissed after navigation or after a failed update.
     */
    private LoadingDialogFragment loader;
    private Animation fadeInAnimation;
    private int bikeId;

    public static final Factory Companion = new Factory();

    /**
     * Fills the name, frame number and one code row, and stores the bike's id under
     * "selected_bike_id" in default shared preferences. It does nothing when the view is gone.
     */
    private final void bindBike(Bike bike) {
        BikeCreatedBinding bikeCreatedBinding = this.binding;
        if (bikeCreatedBinding != null) {
            bikeCreatedBinding.bikeName.setText(bike.getName());
            bikeCreatedBinding.frameNumber.setText(bike.getFrameNumber());
            // A null or empty IMEI shows the activation code with its label; any other IMEI is
            // shown under the IMEI label.
            if (bike.getImei() == null || TextUtils.isEmpty(bike.getImei())) {
                bikeCreatedBinding.codeValue.setText(bike.getActivationCode());
                bikeCreatedBinding.codeLabel.setText(getString(R.string.bike_setup_activation_code));
            } else {
                bikeCreatedBinding.codeValue.setText(bike.getImei());
                bikeCreatedBinding.codeLabel.setText(getString(R.string.bike_setup_imei_number));
            }
            // apply() writes the preference in the background, so the method does not wait for the
            // disk.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit();
            edit.putInt("selected_bike_id", bike.getId()).apply();
        }
    }

    /**
     * If the host is already the dashboard, it finishes it and starts it again with its own
     * intent, which reloads it. Otherwise it opens a new dashboard and finishes the current host.
     * The loader is dismissed in every case, even with no activity.
     */
    private static final void navigateToDashboard(BikeCreatedFragment bikeCreatedFragment) {
        FragmentActivity activity = bikeCreatedFragment.getActivity();
        if (activity != null) {
            if (activity instanceof DashboardActivity) {
                activity.finish();
                activity.startActivity(((DashboardActivity) activity).getIntent());
            } else {
                Intent intent = new Intent(activity, (Class<?>) DashboardActivity.class);
                intent.addFlags(67108864);
                activity.startActivity(intent);
                activity.finish();
            }
        }
        UiUtils.INSTANCE.dismissLoader(bikeCreatedFragment.loader);
    }

    @Override
    public void onConfirmClick() {
        Bike bike = this.bike;
        if (bike != null) {
            String url = this.imageUrl;
            if (url != null) {
                bike.setBikeImageUrl(url);
            } else {
                BikeCreatedPresenter bikeCreatedPresenter = this.presenter;
                if (bikeCreatedPresenter != null) {
                    String presenterImageUrl = bikeCreatedPresenter.getImageUrl();
                    if (presenterImageUrl != null) {
                        bike.setBikeImageUrl(presenterImageUrl);
                    }
                }
            }
            // The loader is shown before the update call so it covers the wait for onBikeUpdated
            // or onBikeUpdateFailed.
            this.loader = UiUtils.INSTANCE.showLoader(requireActivity().getSupportFragmentManager(), getString(R.string.ui_loading));
            BikeCreatedPresenter bikeCreatedPresenter2 = this.presenter;
            if (bikeCreatedPresenter2 != null) {
                bikeCreatedPresenter2.updateBike(bike);
            }
        }
    }

    @Override
    public void onSecondaryAction() {
    }

    @Override
    public void onBikeUpdated(Bike bike) {
        // Keeps the returned bike, then waits 500 ms on the main thread before navigating; the
        // loader stays visible until then.
        this.bike = bike;
        final BikeCreatedFragment bikeCreatedFragment = this;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                BikeCreatedFragment.navigateToDashboard(bikeCreatedFragment);
            }
        }, 500L);
    }

    /**
     * The loader goes and the rider is told, so that the confirm button can be tapped again.
     */
    @Override
    public void onBikeUpdateFailed() {
        UiUtils.INSTANCE.dismissLoader(this.loader);
        app.base2.BaseFragment.Companion.buildAlertDialog(getContext(), getString(R.string.error), getString(R.string.generic_error))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A missing key gives a null URL, and a missing bike id gives 0.
        this.imageUrl = arguments != null ? arguments.getString("image") : null;
        Bundle arguments2 = getArguments();
        this.bikeId = arguments2 != null ? arguments2.getInt("bike_id") : 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Not attached to the container, because a fragment returns its view to the framework
        // unattached.
        this.binding = BikeCreatedBinding.inflate(layoutInflater, viewGroup, false);
        BikeCreatedBinding bikeCreatedBinding = this.binding;
        if (bikeCreatedBinding != null) {
            // The layout routes its clicks to this fragment's callbacks.
            bikeCreatedBinding.setPresenter(this);
        }
        BikeCreatedBinding bikeCreatedBinding2 = this.binding;
        if (bikeCreatedBinding2 != null) {
            return bikeCreatedBinding2.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BikeCreatedBinding bikeCreatedBinding = this.binding;
        if (bikeCreatedBinding != null) {
            // Drops the layout's reference to this fragment, then detaches and discards the
            // presenter; onViewCreated makes a fresh one.
            bikeCreatedBinding.setPresenter(null);
        }
        this.binding = null;
        BikeCreatedPresenter bikeCreatedPresenter = this.presenter;
        if (bikeCreatedPresenter != null) {
            bikeCreatedPresenter.detachView();
        }
        this.presenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, including returns from other screens.
        Analytics.INSTANCE.trackScreen("bikeCreate.bikeProfile");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Attached before getBike is read; a null bike leaves the detail fields unfilled.
        this.presenter = new BikeCreatedPresenter();
        this.presenter.attachView(this);
        BikeCreatedPresenter bikeCreatedPresenter = this.presenter;
        this.bike = bikeCreatedPresenter != null ? bikeCreatedPresenter.getBike() : null;
        BikeCreatedBinding bikeCreatedBinding = this.binding;
        if (bikeCreatedBinding != null) {
            Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_in);
            this.fadeInAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.fade_in);
            // Shortened to 300 ms. The same instance runs on both sections so they fade in
            // together.
            animation.setDuration(300L);
            bikeCreatedBinding.topSection.startAnimation(animation);
            bikeCreatedBinding.bottomSection.startAnimation(animation);
            Bike bike = this.bike;
            if (bike != null) {
                bindBike(bike);
            }
            bikeCreatedBinding.header.setModel(this);
            // Hidden with View.GONE, so the header offers no close button here.
            bikeCreatedBinding.header.closeButton.setVisibility(8);
            // Example: an "image" of "" loads nothing and does not fall back; a null "image" falls
            // back to the presenter's URL.
            String url = this.imageUrl;
            if (url != null) {
                if (url.length() > 0) {
                    // centerInside scales the picture to fit the view without cropping.
                    Glide.with(this).load(url).apply(new RequestOptions().centerInside()).into(bikeCreatedBinding.bikeImage);
                    return;
                }
                return;
            }
            BikeCreatedPresenter bikeCreatedPresenter2 = this.presenter;
            if (bikeCreatedPresenter2 != null) {
                String presenterImageUrl = bikeCreatedPresenter2.getImageUrl();
                // Treats an empty presenter URL like a missing one.
                if (presenterImageUrl == null || presenterImageUrl.length() <= 0) {
                    presenterImageUrl = null;
                }
                if (presenterImageUrl != null) {
                    Glide.with(this).load(presenterImageUrl).apply(new RequestOptions().centerInside()).into(bikeCreatedBinding.bikeImage);
                }
            }
        }
    }

    @Override
    public void onPrimaryAction() {
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The bundle keys must match the ones onCreate reads.
         */
        public final BikeCreatedFragment newInstance(String imageUrl, int bikeId) {
            BikeCreatedFragment bikeCreatedFragment = new BikeCreatedFragment();
            Bundle bundle = new Bundle();
            bundle.putString("image", imageUrl);
            bundle.putInt("bike_id", bikeId);
            bikeCreatedFragment.setArguments(bundle);
            return bikeCreatedFragment;
        }
    }
}
