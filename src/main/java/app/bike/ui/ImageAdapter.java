package app.bike.ui;

import app.bike3.FileCallback;
import app.bike3.StateListener;
import app.databinding.ItemBinding;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the report's photos as tiles. A null entry is the add tile: tapping it asks the callback
 * to add a photo (onCancelled); tapping a photo passes the file and its position to the callback,
 * which removes it (onFileSaved). The list is held by reference.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private final FileCallback callback;
    private final Context context;
    private final ArrayList<File> items;

    public ImageAdapter(FileCallback callback, Context context, ArrayList<File> items) {
        this.callback = callback;
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        ViewHolder holder = new ViewHolder(binding);
        binding.setItem(new StateListener() {
            @Override
            public void onStateChanged() {
                // The photo tile was tapped.
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && items.get(position) != null) {
                    callback.onFileSaved(items.get(position), position);
                }
            }

            @Override
            public void onStopped() {
                // The add tile was tapped.
                callback.onCancelled();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        File photo = this.items.get(position);
        ItemBinding binding = holder.binding;
        // The flag shows the add tile and hides the photo tile.
        binding.setFlag(photo == null);
        if (photo != null) {
            Glide.with(this.context).load(photo).into(binding.imageView);
        } else {
            binding.imageView.setImageDrawable(null);
        }
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ItemBinding binding;

        ViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
