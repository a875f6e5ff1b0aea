/*
 * Drives the notification settings list from SettingItemModel entries, using each model's getType
 * as the view type. TYPE_ITEM rows become checkable NotificationSettingViewHolder rows bound to
 * the model's item and position. Every other type falls back to a title row showing the model's
 * title. Toggles go to the shared listener, which learns the row by its position.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckItemBinding;
import app.databinding.TextPairBinding;
import app.items.SettingItemModel;
import app.listeners.SettingsToggleListener;

import notifications.viewholder.NotificationSettingViewHolder;

import java.util.ArrayList;

/**
 * Notification settings list: title and section rows show their text, setting rows are checkable
 * and report toggles to the listener with their position.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<SettingItemModel> items;
    private final SettingsToggleListener listener;

    public SettingsAdapter(ArrayList<SettingItemModel> items, SettingsToggleListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type code is the view type, so every value other than TYPE_ITEM shares
        // the title layout.
        return this.items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == SettingItemModel.TYPE_ITEM) {
            return new NotificationSettingViewHolder(CheckItemBinding.inflate(inflater, parent, false));
        }
        return new TitleViewHolder(TextPairBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingItemModel model = this.items.get(position);
        if (holder instanceof NotificationSettingViewHolder) {
            NotificationSettingViewHolder settingHolder = (NotificationSettingViewHolder) holder;
            // The position is passed at bind time, so after rows move, a holder keeps the position
            // of its last bind until it is bound again.
            settingHolder.bind(model.getItem(), position);
            // Set on every bind, since a recycled holder may come from any row.
            settingHolder.setListener(this.listener);
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindTitle(model.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
