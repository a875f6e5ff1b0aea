/*
 * Shows one bike in a list card and forwards taps on it. bindBike stores the bike and fills the
 * binding. The constructor registers this holder as the binding's click listener, so onClick
 * reports the last bound bike to the listener given through setListener.
 */
package bike.selection;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BikeCardBinding3;

import bike.listener.BikeItemCallback;
import bike.listener.BikeUpdateListener;

import com.privalio.drarorio.sdk.data.Bike;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class BikeViewHolder extends RecyclerView.ViewHolder implements BikeItemCallback {
    private BikeCardBinding3 binding;
    /**
     * Set once in the constructor and compared with each bound bike's id to decide the card's
     * selected state.
     */
    private int position;

    private Bike bike;
    private BikeUpdateListener listener;

    public final void bindBike(Bike bike) {
        this.bike = bike;

        BikeCardBinding3 bikeCardBinding3 = this.binding;
        if (bikeCardBinding3 != null) {
            bikeCardBinding3.setBike(bike);
            TextView titleView = bikeCardBinding3.bikeTitle;
            String name;
            String title;
            if (bike != null && (name = bike.getName()) != null) {
                // Capitalizes the first character using the default locale. A null bike or null
                // name yields null, which clears the title.
                title = StringsKt.capitalize(name, Locale.getDefault());
            } else {
                title = null;
            }
            titleView.setText(title);
            // The card is marked selected only when a non-null bike's id equals the position
            // passed at construction.
            bikeCardBinding3.setSelected(bike != null && bike.getId() == this.position);
        }
    }

    @Override
    public void onClick() {
        // Does nothing if no bike has been bound yet or if setListener was never called.
        Bike bike = this.bike;
        if (bike != null) {
            BikeUpdateListener listener = this.listener;
            if (listener != null) {
                listener.onBikeUpdated(bike);
            }
        }
    }

    public final void setListener(BikeUpdateListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public BikeViewHolder(int position, BikeCardBinding3 binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.position = position;
        this.binding = binding;
        binding.setClickListener(this);
    }
}
