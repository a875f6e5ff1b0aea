/*
 * Abstract binding for a layout holding a country picker and a confirm button, with one variable,
 * pickerViewModel, whose setter subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.navigation.BackPressHandler;

public abstract class FragmentCountryPickerBinding extends ViewDataBinding {
    @NonNull
    public final com.hbb20.CountryPickerView countryPicker;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonConfirm;
    /**
     * Holds the view model for subclasses; nothing in this class reads it.
     */
    protected BackPressHandler pickerViewModel;

    protected FragmentCountryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hbb20.CountryPickerView countryPicker, androidx.appcompat.widget.AppCompatButton buttonConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryPicker = countryPicker;
        this.buttonConfirm = buttonConfirm;
    }

    @NonNull
    public static FragmentCountryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes along DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCountryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout with this resource id and returns its binding; attachToRoot decides
        // whether root receives the view or only supplies layout params.
        return inflateInternal(inflater, 2131558585, root, attachToRoot, bindingComponent);
    }

    public abstract void setPickerViewModel(@Nullable BackPressHandler pickerViewModel);

}
