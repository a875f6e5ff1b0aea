/*
 * Keeps the edit screen's save and discard buttons in step with the name input. A blank name
 * disables both; otherwise each is enabled only when the trimmed input differs from the bound
 * bike's name. The fragment's bike and binding are read through BikeEditFragment's static
 * accessors on every change, and each non-blank edit records an analytics event.
 */
package app.battery.statistics;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.analytics.Analytics;
import app.analytics.TrackingEvent;

import app.databinding.BikeDetailsFragmentBinding;

import com.privalio.drarorio.sdk.data.Bike;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class NameTextWatcher implements TextWatcher {
    final BikeDetailsFragmentBinding binding;
    final BikeEditFragment fragment;

    NameTextWatcher(BikeDetailsFragmentBinding binding, BikeEditFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The text is read from the input field, not from the callback's argument. Blank input,
        // whitespace only included, disables both buttons and records no event.
        CharSequence t = binding.nameInput.getText();
        if (t != null && (StringsKt.isBlank(t) || t.length() == 0)) {
            binding.saveButton.setEnabled(false);
            binding.discardButton.setEnabled(false);
            return;
        }

        View saveButton = binding.saveButton;
        Bike bike = BikeEditFragment.getBike(fragment);
        String bikeName = bike != null ? bike.getName() : null;
        BikeDetailsFragmentBinding current = BikeEditFragment.getBinding(fragment);
        AppCompatEditText input;
        Editable currentText;
        if (current != null && (input = current.nameInput) != null) {
            currentText = input.getText();
        } else {
            currentText = null;
        }
        // Example: with bike name "Commuter", the input " Commuter " trims to an equal value, so
        // save is disabled, while "Commuter2" enables it. A null bike name enables save for any
        // non-blank input.
        saveButton.setEnabled(!Objects.equals(bikeName, StringsKt.trim(String.valueOf(currentText)).toString()));

        View discardButton = binding.discardButton;
        Bike sameBike = BikeEditFragment.getBike(fragment);
        String sameBikeName = sameBike != null ? sameBike.getName() : null;
        BikeDetailsFragmentBinding sameBinding = BikeEditFragment.getBinding(fragment);
        Editable editable = null;
        if (sameBinding != null) {
            AppCompatEditText sameInput = sameBinding.nameInput;
            if (sameInput != null) {
                editable = sameInput.getText();
            }
        }
        // Discard uses the same comparison as save, so here the two buttons end up in the same
        // state.
        discardButton.setEnabled(!Objects.equals(sameBikeName, StringsKt.trim(String.valueOf(editable)).toString()));
        // Tracked on every non-blank change, with an empty property map.
        Analytics.INSTANCE.track(TrackingEvent.BIKE_NAME_CHANGED, MapsKt.emptyMap());
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
