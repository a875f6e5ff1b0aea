/*
 * Binds one ride to a list row through a generated data binding. bindRide fills in the binding's
 * ride, the formatted start date, a fallback name and an icon. setListener gives a page-change
 * callback to the same binding, and stopAnimation clears any animation running on the row's root
 * view. The binding is set once in the constructor and shared by all three methods. bindRide can
 * be called again on a recycled row, and it overwrites that row's earlier values.
 */
package app.adapters;

import app.R;

import app.api.RideRepository2;

import app.databinding.RideDetailBinding;

import app.common.utils.UiUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.drarorio.sdk.data.Ride;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import kotlin.text.StringsKt;

import app.ride.callbacks.PageChangeCallback;

/**
 * The ViewHolder for showing [Ride]s in a list.
 */
public final class RideViewHolder extends RecyclerView.ViewHolder {
   /**
    * Generated binding for the row layout; its root view is the view passed to the ViewHolder
    * superclass.
    */
   private RideDetailBinding binding;
   private Ride ride;

   public RideViewHolder(RideDetailBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   public final void bindRide(Ride ride) {
      Intrinsics.checkNotNullParameter(ride, "ride");
      this.ride = ride;
      if (ride != null) {
         RideDetailBinding binding = this.binding;
         if (binding != null) {
            binding.setRide(ride);
            TextView dateView = binding.dateText;
            Date startDate = ride.getStartDate();
            String formattedDate;
            // With no start date the date text is set to null, which clears any date left from the
            // row's previous ride.
            if (startDate != null) {
               UiUtils uiUtils = UiUtils.INSTANCE;
               Context context = binding.dateText.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               formattedDate = uiUtils.formatDate(context, R.string.ride_item_date_format, startDate);
            } else {
               formattedDate = null;
            }

            dateView.setText(formattedDate);
            // The built name serves both as the fallback name and as the input for choosing the
            // icon, so it is computed once before either use.
            String rideName = (new RideRepository2()).buildRideName(ride);
            String name = ride.getName();
            // Only a null or whitespace-only name is replaced; for example a name of "  " gets the
            // resolved text, while any non-blank name is kept. The replacement is written into the
            // ride object itself, so later reads of getName return it.
            if (name == null || StringsKt.isBlank(name)) {
               UiUtils uiUtils = UiUtils.INSTANCE;
               Context context = binding.getRoot().getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               ride.setName(uiUtils.resolveNotificationText(rideName, context));
            }

            // The icon is chosen from the built name rather than from getName, so it is set even
            // when the ride already has its own name.
            UiUtils uiUtils = UiUtils.INSTANCE;
            AppCompatImageView rideImgView = binding.rideIcon;
            Intrinsics.checkNotNullExpressionValue(rideImgView, "rideImgView");
            uiUtils.setRideTimeIcon(rideName, rideImgView);
         }
      }

   }

   public final void stopAnimation() {
      ViewDataBinding binding = this.binding;
      if (binding != null) {
         View root = binding.getRoot();
         if (root != null) {
            root.clearAnimation();
         }
      }

   }

   /**
    * The listener goes into the binding's stats variable, where the layout's bound expressions can
    * call it.
    */
   public final void setListener(PageChangeCallback listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      RideDetailBinding binding = this.binding;
      if (binding != null) {
         binding.setStats(listener);
      }

   }
}
