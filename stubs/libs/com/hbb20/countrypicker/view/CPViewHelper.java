// Stand-in for hbb20 android-country-picker (com.hbb20:android-country-picker, not served by the
// Maven registry): holds the selected country of a CountryPickerView, shows it in the view and
// lets the user pick another one from a list of all ISO countries when the view is tapped.
package com.hbb20.countrypicker.view;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.hbb20.countrypicker.models.CPCountry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CPViewHelper {
    private final TextView view;
    private final List<CPCountry> countries = new ArrayList<>();
    private final MutableLiveData<CPCountry> selectedCountry = new MutableLiveData<>();

    public CPViewHelper(TextView view) {
        this.view = view;
        for (String code : Locale.getISOCountries()) {
            countries.add(new CPCountry(code));
        }
        countries.sort((a, b) -> a.getEnglishName().compareTo(b.getEnglishName()));
        view.setOnClickListener(v -> showPicker());
    }

    public MutableLiveData<CPCountry> getSelectedCountry() {
        return selectedCountry;
    }

    // Any case; an unknown code or null (no SIM country) leaves the selection as it is.
    public void setCountryForNameCode(String nameCode) {
        for (CPCountry country : countries) {
            if (country.getAlpha2().equalsIgnoreCase(nameCode)) {
                select(country);
                return;
            }
        }
    }

    private void select(CPCountry country) {
        view.setText(country != null ? country.getFlagEmoji() + " " + country.getEnglishName() : null);
        selectedCountry.setValue(country);
    }

    private void showPicker() {
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).getFlagEmoji() + " " + countries.get(i).getEnglishName();
        }
        new AlertDialog.Builder(view.getContext())
                .setItems(names, (dialog, which) -> select(countries.get(which)))
                .show();
    }
}
