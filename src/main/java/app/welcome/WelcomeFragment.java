/*
 * Onboarding screen that pages through a ViewPager2 with a dot indicator and relabels the next
 * button by page and by the tablet resource flag. On the last page, next starts login. Tablets
 * show a loading animation and, after 500 ms, start AuthManager login for the configured brand.
 * Phones replace the main content with a login fragment on the back stack. An isAutoAdvancing
 * guard blocks repeat taps during this hand-off. isSignedIn steps the pager back one page and
 * returns true only on the first page.
 */
package app.welcome;

import app.R;

import app.api.AuthManager;

import app.ixrolin.IxroLinFragment;

import app.databinding.OnboardingBinding;

import app.features.FeatureManager;

import prefs.AppPrefs;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.Analytics;

import app.analytics.TrackingEvent;

import com.airbnb.lottie.LottieAnimationView;

import adapters.WelcomePagerAdapter;

import onboarding.OnboardingPage;

import app.base2.ApiConfig;
import app.base2.BaseFragment;
import app.base2.SessionState;

public final class WelcomeFragment extends BaseFragment<Object> implements OnboardingPage, SessionState {
    /**
     * Each newInstance call returns a new fragment with an empty argument bundle.
     */
    public static final WelcomeFragmentFactory FACTORY = new WelcomeFragmentFactory();

    private WelcomePagerAdapter pagerAdapter;
    /**
     * Index of the selected page. It is written by the page-change callback and read by isLastPage
     * and onNext.
     */
    private int currentPage;
    private boolean isTablet;
    /**
     * Set when last-page login starts, and cleared by a 5000 ms timer or by onResume.
     */
    private boolean isAutoAdvancing;
    private OnboardingBinding binding;

    public static final class WelcomeFragmentFactory {
        private WelcomeFragmentFactory() {
        }

        public final WelcomeFragment newInstance() {
            Bundle args = new Bundle();
            WelcomeFragment fragment = new WelcomeFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OnboardingBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = requireContext();
        pagerAdapter = new WelcomePagerAdapter(this, context);

        // Read on each view creation. It decides the last-page button label and which login path
        // navigateToLogin takes.
        isTablet = getResources().getBoolean(2131034118);

        if (binding != null) {
            final OnboardingBinding binding = this.binding;
            binding.setPages(this);

            // The indicator is linked only after the adapter is set, so it sees the pager's pages.
            binding.pager.setAdapter(pagerAdapter);

            final com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator pageIndicator = binding.pageIndicator;
            ViewPager2 pager = binding.pager;
            pageIndicator.setViewPager2(pager);

            binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // currentPage has to be set before isLastPage runs, because that method
                    // compares it with the adapter's item count. For example, with 3 pages,
                    // position 2 gives 2 + 1 == 3, which is the last page.
                    currentPage = position;
                    if (isLastPage()) {
                        if (isTablet) {
                            binding.nextButton.setText(getString(2131952521));
                        } else {
                            binding.nextButton.setText(getString(2131953388));
                        }
                    } else {
                        binding.nextButton.setText(getString(2131952354));
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the label and hides and stops the animation on each start. This undoes what
        // startLoadingAnimation did if the user comes back to this screen.
        showIdleState();
    }

    private void showIdleState() {
        if (!isLastPage()) {
            if (binding != null) {
                final TextView nextButton = binding.nextButton;
                if (nextButton != null) {
                    nextButton.setText(getString(2131952354));
                }
            }
        } else if (isTablet) {
            if (binding != null) {
                final TextView nextButton = binding.nextButton;
                if (nextButton != null) {
                    nextButton.setText(getString(2131952521));
                }
            }
        } else {
            if (binding != null) {
                final TextView nextButton = binding.nextButton;
                if (nextButton != null) {
                    nextButton.setText(getString(2131953388));
                }
            }
        }
        // The same animation view is hidden here and then cancelled below.
        if (binding != null) {
            final View animationView = binding.animationView;
            if (animationView != null) {
                animationView.setVisibility(View.GONE);
            }
        }
        if (binding != null) {
            final LottieAnimationView animation = binding.animationView;
            if (animation != null) {
                animation.cancelAnimation();
            }
        }
    }


    @Override
    public void onNext() {
        // Only last-page taps are dropped while the guard is set. Taps on earlier pages still
        // advance.
        if (isLastPage() && isAutoAdvancing) {
            return; // Prevent double-taps while auto-advancing
        }
        if (isLastPage()) {
            isAutoAdvancing = true;
            // The guard clears after 5000 ms, or in onResume, so a failed or abandoned login can be
            // started again.
            new Handler().postDelayed(() -> isAutoAdvancing = false, 5000);
            if (isTablet) {
                startLoadingAnimation();
                // The 500 ms delay gives the loading animation time to show. The activity is read
                // again when the delay ends, and nothing happens if the fragment is detached by
                // then.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> {
                            FragmentActivity activity = getActivity();
                            if (activity != null) navigateToLogin(activity);
                        },
                        500
                );
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null) navigateToLogin(activity);
            }
        } else {
            if (binding != null) {
                final OnboardingBinding binding = this.binding;
                if (binding != null) {
                    final ViewPager2 pager = binding.pager;
                    if (pager != null) {
                        // No upper bound check is needed because this branch runs only when not on
                        // the last page. For example, with 3 pages, currentPage 1 moves to 2.
                        pager.setCurrentItem(currentPage + 1);
                    }
                }
            }
        }
    }

    @Override
    public boolean isSignedIn() {
        // Goes by the code rather than the name: on page 0 it returns true without moving,
        // otherwise it moves back one page and returns false. It also returns false when there is
        // no binding.
        if (binding != null) {
            OnboardingBinding binding = this.binding;
            if (binding.pager.getCurrentItem() == 0) {
                return true;
            } else {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Shows and plays the animation and empties the button label. showIdleState reverses all
     * three.
     */
    private void startLoadingAnimation() {
        if (binding != null) {
            final OnboardingBinding binding = this.binding;
            if (binding != null) {
                final View animationView = binding.animationView;
                if (animationView != null) {
                    animationView.setVisibility(View.VISIBLE);
                }
            }
            if (binding != null) {
                final LottieAnimationView animation = binding.animationView;
                if (animation != null) {
                    animation.playAnimation();
                }
            }
            if (binding != null) {
                final TextView nextButton = binding.nextButton;
                if (nextButton != null) {
                    nextButton.setText("");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isAutoAdvancing = false;
    }

    private void navigateToLogin(Activity activity) {
        if (isTablet) {
            // The brand comes from the feature manager's configuration. If any link in that chain
            // is null, no login starts and the guard clears only by timer or onResume.
            FeatureManager fm = FeatureManager.Companion.getInstance();
            String tenant = null;
            if (fm != null) {
                final ApiConfig settings = fm.getConfiguration();
                if (settings != null) {
                    tenant = settings.getBrand();
                }
            }
            // The context is taken now because requireContext throws once the fragment is
            // detached, and the error callback may run later.
            Context context = requireContext();
            if (tenant != null) {
                // The callback tracks LOGIN_ERROR and shows a non-cancelable alert with one OK
                // button. It returns Unit.INSTANCE to satisfy the Kotlin function type.
                new AuthManager().startLogin(activity, tenant, () -> {
                    Analytics.track(TrackingEvent.LOGIN_ERROR);
                    new android.app.AlertDialog.Builder(context)
                            .setTitle(context.getString(2131952422))
                            .setMessage(context.getString(2131952421))
                            .setNegativeButton("OK", null)
                            .setCancelable(false)
                            .show();
                    return Unit.INSTANCE;
                });
            }
        } else {
            AppPrefs.getPrefs(activity).edit().apply();
            IxroLinFragment authFragment = IxroLinFragment.factory.newInstance(false);
            // commitAllowingStateLoss lets the replace go ahead even after state is saved. The
            // back stack entry lets back navigation return to onboarding.
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.activity_main_content, authFragment)
                    .addToBackStack("com.privalio.component.login.LoginMainFragment")
                    .commitAllowingStateLoss();
        }
    }

    private boolean isLastPage() {
        WelcomePagerAdapter adapter = pagerAdapter;
        // True when the selected index is the adapter's last item, for example 4 pages with
        // currentPage 3. It is false before the adapter is created.
        return adapter != null && adapter.getItemCount() == (currentPage + 1);
    }

}
