/*
 * Fills one ride row. It binds the ride, writes a formatted start date, gives the ride a display
 * name when it has none, and sets an icon chosen from the built name.
 */
package app.ui.holder;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RideRepository2;
import app.ride.callbacks.PageChangeCallback;
import kotlin.text.StringsKt;
import app.common.utils.UiUtils;
import app.databinding.RideDetailBinding;
import app.R;

import com.privalio.drarorio.sdk.data.Ride;

import java.util.Date;

public final class RideViewHolder extends RecyclerView.ViewHolder {
    private Ride selectedRide;
    private RideDetailBinding rideBinding;

    public RideViewHolder(RideDetailBinding binding) {
        super(binding.getRoot());
        rideBinding = binding;
    }

    /**
     * Bind view holder views
     *
     * @param ride [Ride]
     */
    public final void bindRide(Ride ride) {
        this.selectedRide = ride;

        if (ride != null && rideBinding != null) {
            rideBinding.setRide(ride);
            Date startDate = ride.getStartDate();
            // Without a start date the date text is not touched, so a recycled row can still show
            // the previous ride's date.
            if (startDate != null) {
                AppCompatTextView dateView = rideBinding.dateText;
                dateView.setText(UiUtils.INSTANCE.formatDate(rideBinding.dateText.getContext(), R.string.dateFormat2, startDate));
            }

            // The name is built on every bind, even when the ride already has one, because the
            // icon step below needs it.
            String rideName = new RideRepository2().buildRideName(ride);
            String resolvedName = ride.getName();
            // A null or whitespace-only name is replaced and written back into the ride object, so
            // later binds of the same ride skip this branch.
            if (resolvedName==null || StringsKt.isBlank(resolvedName)){
                resolvedName = UiUtils.INSTANCE.resolveNotificationText(rideName, rideBinding.getRoot().getContext());
                ride.setName(resolvedName);
            }

            UiUtils.INSTANCE.setRideTimeIcon(rideName, rideBinding.rideIcon);
        }
    }

    /**
     * The callback is passed to the layout as its stats variable, and nothing happens without a
     * binding.
     */
    public final void setListener(PageChangeCallback listener){
        if (rideBinding!=null){
            rideBinding.setStats(listener);
        }
    }
}
