/*
 * Binds each BikeColor to a selectable card from the colour-picker layout, showing its title, its
 * selected state and its swatch colour. The tap listener is set once per holder in
 * onCreateViewHolder and looks up the position only when the tap happens. The adapter never
 * changes the selection itself. The badge moves only after the callback's side updates the list
 * and notifies the adapter.
 */
package app.bike.ui;

import app.bike3.DataCallback;
import app.databinding.SelectableImageCardBinding;
import app.ride.model.BikeColor;

import com.privalio.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows the bike colours as swatches; a selected colour shows its badge and border. A tap passes
 * the colour and its position to the callback, which decides the selection. The list is held by
 * reference.
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    private final DataCallback callback;
    private final Context context;
    private final ArrayList<BikeColor> items;

    public ColorAdapter(DataCallback callback, Context context, ArrayList<BikeColor> items) {
        this.callback = callback;
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row is not attached to the parent here, because RecyclerView adds the row
        // itself.
        SelectableImageCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.layout_color_picker, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        binding.card.setOnClickListener(view -> {
            // The position is read at tap time rather than kept from binding, so a tap after an
            // insert or move still reports the item now shown. A row being removed or awaiting
            // layout gives NO_POSITION and is ignored.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                this.callback.onDataReady(this.items.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BikeColor item = this.items.get(position);
        SelectableImageCardBinding binding = holder.binding;
        // Both getColorName and getColorCode are treated as resource ids and resolved through the
        // context.
        binding.setTitle(this.context.getString(item.getColorName()));
        binding.setSelected(item.isSelected());
        binding.card.setCardBackgroundColor(ContextCompat.getColor(this.context, item.getColorCode()));
        // Applies the title and selection at once, so a recycled card does not briefly show the
        // previous colour's badge.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final SelectableImageCardBinding binding;

        ViewHolder(SelectableImageCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
