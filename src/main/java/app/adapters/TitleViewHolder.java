/*
 * Holds one title row of a list: bindTitle writes the title into the binding's first text view,
 * and stopAnimation cancels any animation on the row's root view.
 */
package app.adapters;

import app.databinding.TextPairBinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The ViewHolder for showing a title in the list.
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
   private TextPairBinding binding;

   public TitleViewHolder(TextPairBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   /**
    * Only firstText is written; any other view in the binding keeps whatever content it had
    * before.
    */
   public final void bindTitle(String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      TextPairBinding binding = this.binding;
      if (binding != null) {
         TextView titleView = binding.firstText;
         if (titleView != null) {
            titleView.setText(title);
         }
      }

   }

   /**
    * clearAnimation cancels a view animation started on the root, leaving the row untransformed;
    * with no binding or root it does nothing.
    */
   public final void stopAnimation() {
      ViewDataBinding binding = this.binding;
      if (binding != null) {
         View root = binding.getRoot();
         if (root != null) {
            root.clearAnimation();
         }
      }

   }
}
