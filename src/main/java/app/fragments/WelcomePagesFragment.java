/*
 * Shows the welcome pages in a pager with a page indicator and a toolbar, and moves on to the
 * history screen when its button handler fires. onViewCreated sets this fragment as the layout's
 * view model, which is how the layout reaches onButtonClick. setupPager then attaches the adapter
 * and ties the indicator to the pager. onButtonClick records in preferences that the pages were
 * seen, pops the back stack and shows a new HistoryFragment in the same container and under the
 * same tag that OpenCardsFragment uses.
 */
package app.fragments;

import app.databinding.IndicatorPagerBinding;

import prefs.AppPrefs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.onboarding.ClickHandler;

import animation.ViewAnimations;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.R;
import app.base2.BaseFragment;

import app.history.OnBoardingPagerAdapter;

public final class WelcomePagesFragment extends BaseFragment<Object> implements ClickHandler {
   public static final Factory Companion = new Factory((DefaultConstructorMarker)null);

   private IndicatorPagerBinding binding;

   /**
    * Needs the binding set by onCreateView; the adapter is set on the pager before setViewPager,
    * so the indicator gets a pager that already has its adapter.
    */
   private void setupPager() {
      IndicatorPagerBinding binding = this.binding;
      if (binding != null) {
         ViewPager pager = binding.pager;
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         OnBoardingPagerAdapter adapter = new OnBoardingPagerAdapter(context);
         pager.setAdapter(adapter);
         binding.indicator.setViewPager(binding.pager);
         binding.toolbar.setActive(true);
      }

   }

   @Override
   public void onButtonClick() {
      // A boolean is stored under a fixed key; apply writes it asynchronously, so the navigation
      // below does not wait for storage.
      AppPrefs.getPrefs(this.requireContext()).edit().putBoolean("hasSeenLocationWelcomePages", true).apply();
      this.requireActivity().getSupportFragmentManager().popBackStack();
      ViewAnimations animationHandler = new ViewAnimations();
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      animationHandler.showFragmentAnimated(activity, R.id.welcome_pages_fl, HistoryFragment.Companion.newInstance(), "com.privalio.component.history.cards");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      IndicatorPagerBinding inflated = IndicatorPagerBinding.inflate(inflater, container, false);
      this.binding = inflated;
      return inflated != null ? inflated.getRoot() : null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      IndicatorPagerBinding binding = this.binding;
      if (binding != null) {
         // The layout calls onButtonClick through this reference.
         binding.setViewModel(this);
      }

      this.setupPager();
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * The empty bundle gives the fragment non-null arguments; no state is passed through it.
       */
      public final WelcomePagesFragment newInstance() {
         WelcomePagesFragment fragment = new WelcomePagesFragment();
         fragment.setArguments(new Bundle());
         return fragment;
      }
   }
}
