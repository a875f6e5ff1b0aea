/*
 * Binds one map type model to an image and a label and forwards row taps. The click listener is
 * set once in the constructor and reads whatever model and listener are current, so rebinding a
 * recycled row needs no new listener.
 */
package viewholders;

import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConstraintItemBinding;
import app.onboarding.MapTypeModel;

import listeners.MapTypeListener;

/**
 * Row of the map type list: the type's image and name, the selected one in bold. A tap reports the
 * type to the listener.
 */
public final class FilterTypeViewHolder extends RecyclerView.ViewHolder {
    private final ConstraintItemBinding binding;
    private MapTypeModel model;
    private MapTypeListener listener;

    public FilterTypeViewHolder(ConstraintItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(view -> {
            // A tap that comes before bind or setListener is ignored.
            if (this.listener != null && this.model != null) {
                this.listener.onMapTypeSelected(this.model.getMapType());
            }
        });
    }

    public final void bind(MapTypeModel model) {
        this.model = model;
        this.binding.imageView.setImageResource(model.getMapTypeImageRes());
        this.binding.labelView.setText(model.getMapType());
        // Passing null keeps the label's current typeface family and switches only its style.
        this.binding.labelView.setTypeface(null, model.getSelected() ? Typeface.BOLD : Typeface.NORMAL);
    }

    public final void setListener(MapTypeListener listener) {
        this.listener = listener;
    }
}
