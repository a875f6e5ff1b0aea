/*
 * Shows a card with a message and one button, and runs a callback supplied by the caller after the
 * button closes the card. The Factory puts the message and the button label in the argument bundle
 * and puts the callback in a field. onViewCreated reads the two strings back into the binding and
 * wires up the button. A click sets a pending flag, pops the back stack and registers a back-stack
 * listener. That listener clears the flag before running the callback, so only the first listener
 * call after a click runs it.
 */
package app.fragments;

import app.databinding.ActionCardBinding2;

import kotlin.Unit;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.base2.BaseFragment;

public final class ButtonMessageFragment extends BaseFragment<Object> {
   public static final ButtonMessageFragment.Factory Companion = new ButtonMessageFragment.Factory((DefaultConstructorMarker)null);

   private ActionCardBinding2 binding;
   /**
    * Held only in memory, not in the arguments, so a fragment rebuilt from its arguments has no
    * callback; null means confirming runs nothing.
    */
   private Function0<Unit> onConfirmed;
   /**
    * True from a button click until a back-stack change delivers the confirmation; back-stack
    * changes that happen while it is false do not run the callback.
    */
   private boolean confirmPending;

   public static final void setCallback(ButtonMessageFragment fragment, Function0 callback) {
      fragment.onConfirmed = callback;
   }

   private static final void onButtonClick(ButtonMessageFragment fragment, View clickedView) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.confirmPending = true;
      // popBackStack is asynchronous, so the listener added on the next line is already registered
      // when the resulting back-stack change is delivered.
      fragment.requireActivity().getSupportFragmentManager().popBackStack();
      fragment.requireActivity().getSupportFragmentManager().addOnBackStackChangedListener(() -> notifyConfirmed(fragment));
   }

   private static final void notifyConfirmed(ButtonMessageFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // The flag is cleared before the callback runs, so a later back-stack change, or a second
      // listener left from an earlier click, does not run it again.
      if (fragment.confirmPending) {
         fragment.confirmPending = false;
         Function0<Unit> callback = fragment.onConfirmed;
         if (callback != null) {
            callback.invoke();
         }

      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ActionCardBinding2 inflated = ActionCardBinding2.inflate(inflater, container, false);
      this.binding = inflated;
      return inflated != null ? inflated.getRoot() : null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ActionCardBinding2 binding = this.binding;
      if (binding != null) {
         BaseBundle arguments = this.getArguments();
         String text = "";
         String buttonText;
         // A missing bundle or missing key gives an empty label instead of null; the message text
         // below follows the same rule.
         if (arguments == null || (buttonText = arguments.getString("TEXT_BUTTON_TAG")) == null) {
            buttonText = "";
         }

         binding.setPrimaryLabel(buttonText);
         BaseBundle textArguments = this.getArguments();
         if (textArguments != null) {
            String textValue = textArguments.getString("TEXT_TAG");
            if (textValue != null) {
               text = textValue;
            }
         }

         binding.setSecondaryLabel(text);
         ButtonMessageFragment fragment = this;
         binding.button.setOnClickListener((clickedView) -> onButtonClick(fragment, clickedView));
      }

   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * text and buttonText must be non-null; callback may be null.
       */
      public final ButtonMessageFragment newInstance(String text, String buttonText, Function0<Unit> callback) {
         Intrinsics.checkNotNullParameter(text, "text");
         Intrinsics.checkNotNullParameter(buttonText, "buttonText");
         ButtonMessageFragment fragment = new ButtonMessageFragment();
         ButtonMessageFragment.setCallback(fragment, callback);
         Bundle bundle = new Bundle();
         bundle.putString("TEXT_TAG", text);
         bundle.putString("TEXT_BUTTON_TAG", buttonText);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
