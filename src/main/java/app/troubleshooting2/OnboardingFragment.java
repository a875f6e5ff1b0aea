/*
 * Runs the troubleshooting onboarding screen. Once the view exists, it animates the container in,
 * loads page models from a bundled JSON asset into the pager, and cross-fades the background. A
 * scroll listener switches the button label to "done" on the last page. onBack steps forward one
 * page; stepping past the last page removes every OnboardingFragment from the activity and tells
 * the static DiagnosisListener to hide. That listener is shared by all instances and is set
 * through Factory.
 */
package app.troubleshooting2;

import app.R;

import app.databinding.OnboardingScreenBinding;

import app.troubleshooting.OnboardingPagerAdapter;

import app.listener.BackListener;

import app.listener.DiagnosisListener;

import animation.ViewAnimations;

import app.analytics.Analytics;

import app.base2.BaseFragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.privalio.component.troubleshooting.service.model.TroubleshootingOnboardingPages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A view to handle troubleshooting onboarding page.
 */
public final class OnboardingFragment extends BaseFragment<Object> implements BackListener {
    /**
     * Single factory instance; its setListener writes the static listener, so the value applies to
     * every OnboardingFragment, including ones already created.
     */
    public static final Factory FACTORY = new Factory();
    /**
     * Static, so it outlives any one fragment; it may be null and is checked before use.
     */
    private static DiagnosisListener listener;

    private OnboardingScreenBinding binding;
    private OnboardingPagerAdapter pagesAdapter;
    /**
     * Filled by loadPagesFromAssets, which only appends, and handed as-is to the pager adapter.
     */
    private ArrayList<TroubleshootingOnboardingPages> pages = new ArrayList<>();

    private void setupBackground() {
        // The transition starts on this first layer and fades to the second.
        Drawable drawable1 = ContextCompat.getDrawable(requireContext(), R.drawable.vas_expired_bg_gradient_dark);
        Drawable drawable2 = ContextCompat.getDrawable(requireContext(), R.drawable.img_diagnostics_bg);
        final Drawable[] drawables = new Drawable[]{drawable1, drawable2};
        final TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        if (binding != null) {
            binding.backgroundView.setBackground(transitionDrawable);
        }
        // Starts even when binding is null, because the drawable is built independently of the
        // view.
        transitionDrawable.startTransition(700);
    }

    private void loadPagesFromAssets() throws IOException, JSONException {
        // A missing asset throws IOException, which reaches the catch in setupViewPager.
        InputStream inputStream = requireContext().getAssets().open("troubleshooting_on_boarding.json");
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
        String text;
        // If reading fails, the reader is closed with the failure attached and the original
        // throwable is rethrown; on success it is closed below with no cause.
        try {
            text = TextStreamsKt.readText(reader);
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(reader, throwable);
            }
        }
        CloseableKt.closeFinally(reader, null);
        // The asset must be a JSON array of objects; a non-object element throws JSONException and
        // stops the loop, leaving earlier pages already appended.
        JSONArray jsonArray = new JSONArray(text);
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObj = jsonArray.getJSONObject(i);
            TroubleshootingOnboardingPages model = new TroubleshootingOnboardingPages(jsonObj);
            pages.add(model);
        }
    }

    /**
     * Any exception from loading or adapter setup is caught and printed, so a failed load leaves
     * the pager without an adapter.
     */
    private void setupViewPager() {
        try {
            loadPagesFromAssets();
            Context context = requireContext();
            pagesAdapter = new OnboardingPagerAdapter(context, pages);
            if (binding != null) {
                binding.viewPager.setAdapter(pagesAdapter);
                // The indicator is bound after the adapter is set, so it sees the page count.
                binding.indicator.setViewPager(binding.viewPager);

                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                        if (pagesAdapter != null) {
                            // position is the leftmost visible page; with 3 pages, position 2
                            // gives "done" and positions 0 or 1 give "next".
                            if (position == pagesAdapter.getCount() - 1) {
                                if (binding != null) {
                                    binding.nextButton.setText(getString(R.string.troubleshooting_onboarding_done));
                                }
                            } else {
                                if (binding != null) {
                                    binding.nextButton.setText(getString(R.string.troubleshooting_onboarding_next));
                                }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes each OnboardingFragment in its own transaction, notifies the listener once per
     * removal, and hides the background on every pass of the loop.
     */
    private void finishOnboarding() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof OnboardingFragment) {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.remove(fragment).setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left).commit();
                if (listener != null) {
                    listener.setVisible(false);
                }
            }
            if (binding != null) {
                binding.backgroundView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        binding = OnboardingScreenBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onBack() {
        // Advances rather than going back: with 3 pages on index 2, currentItem becomes 3, which
        // equals the count, so onboarding finishes; on index 0 it just scrolls to 1.
        int currentItem = binding != null ? binding.viewPager.getCurrentItem() : 0;
        currentItem++;
        if (binding != null) {
            binding.viewPager.setCurrentItem(currentItem, true);
        }
        if (pagesAdapter != null && pagesAdapter.getCount() == currentItem) {
            finishOnboarding();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("troubleshoot.main");
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            // Makes this fragment the binding's listener, so the layout's bound handlers call back
            // into it.
            binding.setListener(this);
            ViewAnimations anims = new ViewAnimations();
            View container = binding.container;
            anims.showViewAnimated(requireContext(), container);
        }
        // Both steps need the binding inflated in onCreateView; loading pages comes before the
        // background fade.
        setupViewPager();
        setupBackground();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Overwrites the shared static listener for all instances.
         */
        public final void setListener(final DiagnosisListener diagnosisListener) {
            OnboardingFragment.listener = diagnosisListener;
        }

        public final OnboardingFragment create() {
            return new OnboardingFragment();
        }
    }
}
