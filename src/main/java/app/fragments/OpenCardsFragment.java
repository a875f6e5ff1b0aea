/*
 * Shows a card with one action button that swaps the card for the history screen. The Factory
 * gives each new instance an empty argument bundle; onCreateView inflates the binding and
 * onViewCreated wires up the button. On a click the fragment pops the back stack, then asks
 * ViewAnimations to show a new HistoryFragment in the welcome_pages_fl container under a fixed
 * tag. WelcomePagesFragment's button uses the same container and tag.
 */
package app.fragments;

import app.databinding.BikeCardBinding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.R;
import app.base2.BaseFragment;

import animation.ViewAnimations;

public final class OpenCardsFragment extends BaseFragment<Object> {
   public static final OpenCardsFragment.Factory Companion = new OpenCardsFragment.Factory((DefaultConstructorMarker)null);

   private BikeCardBinding2 binding;

   /**
    * popBackStack is asynchronous, so it is only queued when the animated history screen is
    * requested right after it.
    */
   private static final void onOpenCardsClick(OpenCardsFragment fragment, View clickedView) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.requireActivity().getSupportFragmentManager().popBackStack();
      ViewAnimations animationHandler = new ViewAnimations();
      FragmentActivity activity = fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      // A new HistoryFragment is built on each click; the tag names that fragment in the fragment
      // manager.
      animationHandler.showFragmentAnimated(activity, R.id.welcome_pages_fl, HistoryFragment.Companion.newInstance(), "com.privalio.component.history.cards");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      BikeCardBinding2 inflated = BikeCardBinding2.inflate(inflater, container, false);
      this.binding = inflated;
      return inflated != null ? inflated.getRoot() : null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      BikeCardBinding2 binding = this.binding;
      if (binding != null) {
         View openCardsButton = binding.actionButton;
         // With no binding or no button, the card is shown but clicks do nothing.
         if (openCardsButton != null) {
            OpenCardsFragment fragment = this;
            openCardsButton.setOnClickListener((clickedView) -> onOpenCardsClick(fragment, clickedView));
         }
      }

   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final OpenCardsFragment newInstance() {
         OpenCardsFragment fragment = new OpenCardsFragment();
         fragment.setArguments(new Bundle());
         return fragment;
      }
   }
}
