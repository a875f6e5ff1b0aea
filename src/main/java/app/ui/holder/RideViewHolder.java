package app.ui.holder;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RideRepository2;
import app.ride.callbacks.PageChangeCallback;
import app.common.text.StringUtils;
import app.common.utils.UiUtils;
import app.databinding.RideItemBinding;

import com.privalio.drarorio.sdk.data.Ride;

import java.util.Date;

public final class RideViewHolder extends RecyclerView.ViewHolder {
    private Ride selectedRide;
    private RideItemBinding rideBinding;

    public RideViewHolder(RideItemBinding binding) {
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

        // With a null ride nothing is rebound, and the views keep the previous item's content.
        if (ride != null && rideBinding != null) {
            rideBinding.setRide(ride);
            Date startDate = ride.getStartDate();
            // Without a start date, dateView keeps whatever text it already had.
            if (startDate != null) {
                AppCompatTextView dateView = rideBinding.dateView;
                dateView.setText(UiUtils.INSTANCE.formatDate(rideBinding.dateView.getContext(), R.string.dateFormat2, startDate));
            }

            String rideName = new RideRepository2().buildRideName(ride);
            String resolvedName = ride.getName();
            // A null or blank name is replaced and written back onto the ride, so later binds of
            // the same object skip this step.
            if (resolvedName==null || StringUtils.isBlank(resolvedName)){
                resolvedName = UiUtils.INSTANCE.resolveNotificationText(rideName, rideBinding.nameView.getContext());
                ride.setName(resolvedName);
            }

            // The icon is picked from the built name, not from the stored or resolved name.
            UiUtils.INSTANCE.setRideTimeIcon(rideName, rideBinding.rideImgView);
        }
    }

    public final void setListener(PageChangeCallback listener){
        if (rideBinding!=null){
            rideBinding.setListener(listener);
        }
    }
}
