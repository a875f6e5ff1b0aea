/*
 * Binds each IdentifierModel to an input row and forwards the row's actions to SettingsCallback by
 * the position the row holds when the action happens. The icon listener and the text watcher are
 * attached once per holder in onCreateViewHolder, so recycled holders report the row they
 * currently show. The adapter never edits items. Rows change only after the callback's side
 * updates the list and notifies the adapter.
 */
package app.bike.ui;

import app.bike3.SettingsCallback;
import app.databinding.FragmentInputBinding;
import app.ride.model.IdentifierModel;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows the bike's identifier rows. A selected row is an input whose icon removes it
 * (onTimeoutSet); the unselected row only shows its icon, which adds a row (onFlagChanged). Typed
 * text goes to onKeyChanged. The list is held by reference.
 */
public final class IdentifierAdapter extends RecyclerView.Adapter<IdentifierAdapter.ViewHolder> {
    private final SettingsCallback callback;
    private final Context context;
    private final ArrayList<IdentifierModel> items;

    public IdentifierAdapter(SettingsCallback callback, Context context, ArrayList<IdentifierModel> items) {
        this.callback = callback;
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it; RecyclerView adds it itself.
        FragmentInputBinding binding = FragmentInputBinding.inflate(LayoutInflater.from(this.context), parent, false);
        ViewHolder holder = new ViewHolder(binding);
        binding.iconView.setOnClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION means the row is being removed or awaits layout. Returning here avoids
            // items.get(-1).
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Selection is read from the list at tap time, so the same icon removes a selected row
            // and adds a row from the unselected one.
            if (this.items.get(position).isSelected()) {
                this.callback.onTimeoutSet(position);
            } else {
                // true puts the new row before this one, so the adding row stays last.
                this.callback.onFlagChanged(position, true);
            }
        });
        // The watcher is added once per holder. Adding it in onBindViewHolder would stack watchers
        // on recycled views, and each keystroke would then be reported several times.
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only typing counts; the text set while binding arrives without focus.
                int position = holder.getBindingAdapterPosition();
                if (binding.inputEdit.hasFocus() && position != RecyclerView.NO_POSITION) {
                    callback.onKeyChanged(s.toString(), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IdentifierModel item = this.items.get(position);
        FragmentInputBinding binding = holder.binding;
        binding.setText(item.getText());
        // Unselected rows are read-only, and the next line also hides their edit text (GONE), so
        // only the icon remains.
        binding.setReadOnly(!item.isSelected());
        binding.inputEdit.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        // setText fires afterTextChanged. The focus check in the watcher keeps this from being
        // reported for a row without focus.
        binding.inputEdit.setText(item.getText());
        // Focus is requested after setText, so the text set here reaches the watcher before this
        // row gains focus.
        if (item.isFocussed()) {
            binding.inputEdit.requestFocus();
        }
        // Applies the text and read-only state at once, so a recycled row does not show the
        // previous item's values.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentInputBinding binding;

        ViewHolder(FragmentInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
