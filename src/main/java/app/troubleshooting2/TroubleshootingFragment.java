/*
 * Shows a pager of troubleshooting pages for the category name passed under the "ts_type"
 * argument. onCreate builds a presenter over TroubleshootingManager and a Play Core update
 * manager. onViewCreated attaches the presenter, loads pages and dealers into the adapter and
 * installs a scroll listener. The bound page title doubles as state: updateNextButton and the
 * listener set it, and onRefresh compares it with the back string. Otherwise onRefresh acts on the
 * type of the last page: it opens Bluetooth, Wi-Fi or app settings, runs an update check, or
 * advances. onDestroyView detaches the presenter.
 */
package app.troubleshooting2;

import app.R;

import app.databinding.PagerScreenBinding;

import app.troubleshooting3.TroubleshootingManager;

import app.troubleshooting.TroubleshootingPagerAdapter;

import troubleshooting.ui.TroubleshootingPagesPresenter;

import app.listener.RefreshListener;

import app.level.LevelLayoutHelper;

import app.analytics.Analytics;

import app.base2.BaseFragment;

import app.base2.ScopedPresenter;

import troubleshooting.model.TroubleshootingCategory;
import app.model.TroubleShootingPageType;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.drarorio.sdk.data.Dealer;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A view to handle troubleshooting page.
 */
public final class TroubleshootingFragment extends BaseFragment<Object> implements RefreshListener {
    public static final Factory FACTORY = new Factory();
    private PagerScreenBinding binding;
    private TroubleshootingPagerAdapter pagesAdapter;
    /**
     * Supplies pages and dealers; null when TroubleshootingManager.Companion.get returns null, and
     * every use checks for that.
     */
    private TroubleshootingPagesPresenter repository;
    /**
     * Replaced in onViewCreated and shared with the adapter; updateNextButton and onRefresh index
     * its last element.
     */
    private ArrayList<TroubleShootingPage> pages = new ArrayList<>();
    private AppUpdateManager appUpdateManager;
    /**
     * Cached from the last successful update query and read in onResume.
     */
    private AppUpdateInfo appUpdateInfo;

    /**
     * Check if this particular page contains content rather than a settings action.
     *
     * @param position int page position, zero index based.
     * @return boolean
     */
    private boolean isContentPage(final int position) {
        // These four types count as content; any other type, such as Bluetooth or Update, is a
        // settings action. position must be a valid index into pages.
        return pages.get(position).getType() == TroubleShootingPageType.Regular ||
                pages.get(position).getType() == TroubleShootingPageType.Faq ||
                pages.get(position).getType() == TroubleShootingPageType.ShowDealers ||
                pages.get(position).getType() == TroubleShootingPageType.ShowDealer;
    }

    /**
     * Sets the title to "next" first. Then, on each scroll, shows "back" on the skip button when
     * the last page is reached and is content; otherwise it recomputes the title from the last
     * page's type.
     */
    private void setupPageListener() {
        if (binding == null) return;
        if (binding != null) {
            binding.setPageTitle(getString(R.string.troubleshooting_button_next));
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                if (pagesAdapter != null) {
                    if (position == pagesAdapter.getCount() - 1 && isContentPage(position)) {
                        if (binding != null) {
                            binding.skipButton.setText(getString(R.string.troubleshooting_back));
                        }
                    } else {
                        updateNextButton();
                    }
                }
            }

            @Override
            public void onPageSelected(final int position) {
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }

    private void openBluetoothSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intent);
    }

    private void openWifiSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    private void openAppSettings() {
        // The "package:" URI points the details screen at this app's own package.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireActivity().getPackageName())));
    }

    /**
     * With 4 pages: from index 3 it pops the back stack; from index 2 it relabels the skip button
     * "back" and moves to 3; from lower indices it just advances. A null binding is treated as
     * index 0.
     */
    private void goToNextPage() {
        int currentItem = binding != null ? binding.viewPager.getCurrentItem() : 0;
        if (pagesAdapter != null && pagesAdapter.getCount() == (currentItem + 1)) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager == null) return;
            manager.popBackStack();
            return;
        } else if (pagesAdapter != null && pagesAdapter.getCount() == (currentItem + 2)) {
            if (binding != null) {
                binding.skipButton.setText(getString(R.string.troubleshooting_back));
            }
        }
        if (binding != null) {
            binding.viewPager.setCurrentItem(currentItem + 1, true);
        }
    }

    /**
     * Sets the page title from the type of the last page.
     */
    private void updateNextButton() {
        // Looks only at the last page and needs a non-empty pages list. In onViewCreated it runs
        // before pagesAdapter is assigned, so on first creation it returns here.
        if (pagesAdapter == null) return;
        int lastIndex = pagesAdapter.getCount() - 1;
        if (binding != null) {
            switch (pages.get(lastIndex).getType()) {
                case Regular:
                case ShowDealers:
                case ShowDealer:
                case Faq:
                    binding.setPageTitle(getString(R.string.troubleshooting_button_next));
                    break;
                default:
                    // Settings-type last pages make the next button visible and title it "check
                    // settings".
                    binding.nextButton.setVisibility(View.VISIBLE);
                    binding.setPageTitle(getString(R.string.troubleshooting_check_settings));
                    break;
            }
        }
    }

    private void checkForAppUpdate() {
        // Only the success result of the info task is handled.
        Task<AppUpdateInfo> appUpdateInfoTask = this.appUpdateManager != null ? this.appUpdateManager.getAppUpdateInfo() : null;
        if (appUpdateInfoTask != null)
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                try {
                    this.appUpdateInfo = appUpdateInfo;

                    // Only UPDATE_AVAILABLE starts a flow, and it is the immediate type, which
                    // takes over the activity.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        // Start an immediate update when one is available.
                        FragmentActivity activity = TroubleshootingFragment.this.getActivity();
                        if (activity != null) {
                            AppUpdateManager appUpdateManager = TroubleshootingFragment.this.appUpdateManager;
                            if (appUpdateManager != null) {
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 123);
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // Lets any throwable leave the lambda without being wrapped; the returned
                    // value is never reached.
                    throw rethrow(throwable);
                }
            });
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TroubleshootingManager troubleshootingManager = TroubleshootingManager.Companion.get(requireContext());
        // The presenter is created only when a manager is available.
        repository = troubleshootingManager != null ? new TroubleshootingPagesPresenter(troubleshootingManager) : null;
        Context context = getContext();
        appUpdateManager = context != null ? AppUpdateManagerFactory.create(context) : null;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = PagerScreenBinding.inflate(inflater, container, false);
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                LevelLayoutHelper.Companion.applyLevelStyle(root, requireActivity(), null);
            }
        }
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onViewCreated; the presenter outlives the view and is attached
        // again when the view is recreated.
        ScopedPresenter repo = repository;
        if (repo != null) {
            repo.detach();
        }
    }

    @Override
    public void onRefresh() {
        String pageTitle = binding != null ? binding.getPageTitle() : null;
        // When the title is the back string, the back stack is popped and the method returns
        // whether or not a manager is found.
        if (Objects.equals(pageTitle, getString(R.string.troubleshooting_back))) {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                FragmentManager manager = fragmentActivity.getSupportFragmentManager();
                if (manager != null) {
                    manager.popBackStack();
                    return;
                }
            }
            return;
        }
        if (pagesAdapter != null) {
            int lastIndex = pagesAdapter.getCount() - 1;
            // The switch uses the last page's type, not the current page: if the last page is
            // Bluetooth, Bluetooth settings open from any page.
            switch (pages.get(lastIndex).getType()) {
                case Bluetooth:
                    openBluetoothSettings();
                    break;
                case Internet:
                    openWifiSettings();
                    break;
                case Permission:
                    openAppSettings();
                    break;
                case Update:
                    checkForAppUpdate();
                    break;
                default:
                    goToNextPage();
            }
        }
    }

    @Override
    public void onDismiss() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            FragmentManager manager = fragmentActivity.getSupportFragmentManager();
            if (manager != null) {
                manager.popBackStack();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("troubleshoot.helpPage");
        // When the cached info reports install status 11, the check runs again on return to this
        // screen.
        if (appUpdateInfo != null && appUpdateInfo.installStatus() == 11) {
            checkForAppUpdate();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (repository != null) {
            repository.attachView(this);
        }
        // The presenter is already attached even when there are no arguments and nothing is
        // loaded.
        if (getArguments() == null) return;
        String troubleshootingTypeKey = null;
        if (getArguments() != null) {
            troubleshootingTypeKey = getArguments().getString("ts_type");
        }
        if (troubleshootingTypeKey != null) {
            // valueOf throws IllegalArgumentException if the key is not a TroubleshootingCategory
            // constant name.
            TroubleshootingCategory troubleshootingCategory = TroubleshootingCategory.valueOf(troubleshootingTypeKey);
            if (repository != null) {
                ArrayList<TroubleShootingPage> troubleshootingPages = repository.getTroubleshootingPages(troubleshootingCategory);
                if (troubleshootingPages != null) {
                    // Contents are replaced in place only when the presenter returns a list;
                    // otherwise the previous contents remain.
                    pages.clear();
                    pages.addAll(troubleshootingPages);
                }
            }

            if (binding != null) {
                updateNextButton();
                // A single page needs no indicator.
                if (pages.size() == 1) {
                    binding.indicator.setVisibility(View.GONE);
                }
                binding.setPagerModel(this);

                pagesAdapter = new TroubleshootingPagerAdapter(pages, requireContext(), requireActivity());
                binding.viewPager.setAdapter(pagesAdapter);
                binding.indicator.setViewPager(binding.viewPager);
                // Dealers are optional and passed only when the presenter yields them.
                ArrayList<Dealer> dealers = repository != null ? repository.getDealers() : null;
                if (dealers != null && pagesAdapter != null) {
                    pagesAdapter.setDealers(dealers);
                }
                // The scroll listener is added after the adapter, on the pager of the current
                // binding.
                setupPageListener();
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }
        public final TroubleshootingFragment create(final String troubleshootingType) {
            TroubleshootingFragment troubleshootingFragment = new TroubleshootingFragment();
            Bundle bundle = new Bundle();
            // Stored under the key onViewCreated reads; it must name a TroubleshootingCategory
            // constant.
            bundle.putString("ts_type", troubleshootingType);
            troubleshootingFragment.setArguments(bundle);
            return troubleshootingFragment;
        }
    }
}
