/*
 * Binds one notification-setting row and passes on the user's toggles. bind uses the adapter
 * position to choose which boolean flag of the row's NotificationSettings sets the checked state,
 * and stores that position. onClick is reached through the binding, because the holder registers
 * itself as the binding's item. It flips the view and reports the position and the new state to
 * the listener given to setListener. bind must run before any click so that the reported position
 * matches the row.
 */
package notifications.viewholder;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckItemBinding;

import listeners.CheckItemModel;
import app.listeners.SettingsToggleListener;

import com.privalio.drarorio.sdk.data.NotificationSettings;

import app.items.SettingItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for a notification setting row: shows the setting's label and its checked state.
 */
public final class NotificationSettingViewHolder extends RecyclerView.ViewHolder implements CheckItemModel {
    private CheckItemBinding binding;
    private int position;
    private SettingsToggleListener listener;

    public NotificationSettingViewHolder(CheckItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Registers this holder as the binding's CheckItemModel, so the layout can send clicks to
        // onClick.
        binding.setItem(this);
    }

    public final void bind(SettingItem notificationSettingsModel, int position) {
        Intrinsics.checkNotNullParameter(notificationSettingsModel, "notificationSettingsModel");
        CheckItemBinding checkItemBinding = this.binding;
        if (checkItemBinding != null) {
            // set label for view
            checkItemBinding.setLabel(notificationSettingsModel.getLabel());
            // Saved for onClick, which reports it as the row's identity; it stays 0 until bind
            // runs.
            this.position = position;
            // whether or not view could be marked as checked
            switch (position) {
                // 1 - moving, 2 - motion, 3 - speed, otherwise battery low
                case 1:
                    NotificationSettings movingSettings = notificationSettingsModel.getSettings();
                    // A null settings object or a null flag keeps the checked state the binding
                    // already had, which on a recycled holder is the previous row's.
                    if (movingSettings == null) {
                        break;
                    }
                    Boolean movingNotify = movingSettings.getMovingNotify();
                    // The null check keeps a missing flag from ever reaching setChecked.
                    if (movingNotify != null) {
                        checkItemBinding.setChecked(movingNotify);
                        break;
                    } else {
                        break;
                    }
                case 2:
                    NotificationSettings motionSettings = notificationSettingsModel.getSettings();
                    if (motionSettings == null) {
                        break;
                    }
                    Boolean motionNotify = motionSettings.getMotionNotify();
                    if (motionNotify != null) {
                        checkItemBinding.setChecked(motionNotify);
                        break;
                    } else {
                        break;
                    }
                case 3:
                    NotificationSettings speedSettings = notificationSettingsModel.getSettings();
                    if (speedSettings == null) {
                        break;
                    }
                    Boolean speedNotify = speedSettings.getSpeedNotify();
                    if (speedNotify != null) {
                        checkItemBinding.setChecked(speedNotify);
                        break;
                    } else {
                        break;
                    }
                // Example: position 0, position 4 and any value above 3 land here and read the
                // battery-low flag.
                default:
                    NotificationSettings batterySettings = notificationSettingsModel.getSettings();
                    if (batterySettings == null) {
                        break;
                    }
                    Boolean batteryLowNotify = batterySettings.getBatteryLowNotify();
                    if (batteryLowNotify != null) {
                        checkItemBinding.setChecked(batteryLowNotify);
                        break;
                    } else {
                        break;
                    }
            }
        }
    }

    /**
     * Until this is called, clicks still flip the view but no listener is told.
     */
    public final void setListener(SettingsToggleListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Toggles the checked state of the clicked view and reports it to the listener.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // treat view as checkedTextView
        CheckedTextView checkedTextView = (AppCompatCheckedTextView) view;
        checkedTextView.setChecked(!checkedTextView.isChecked());
        SettingsToggleListener settingsLoadedListener = this.listener;
        if (settingsLoadedListener != null) {
            // isChecked is read after the flip, so the listener gets the new state: clicking a
            // checked box reports false.
            settingsLoadedListener.onSettingChanged(this.position, checkedTextView.isChecked());
        }
    }

}
