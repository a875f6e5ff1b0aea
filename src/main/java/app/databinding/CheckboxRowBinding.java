/*
 * Declares the checkbox, icon, row layout and label handles of a checkbox row, plus an option
 * model and a toggle handler that subclass setters assign. It also inflates the concrete binding
 * from a layout resource through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.onboarding.FilterOnboardingModel;
import handlers.ItemActionHandler;

public abstract class CheckboxRowBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView icon;
    public final LinearLayoutCompat rowLayout;
    public final AppCompatTextView label;
    /**
     * Both variables are assigned through the abstract setters below; this class only declares
     * them.
     */
    protected ItemActionHandler toggleModel;
    protected FilterOnboardingModel optionModel;

    protected CheckboxRowBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox, AppCompatImageView icon, LinearLayoutCompat rowLayout, AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.icon = icon;
        this.rowLayout = rowLayout;
        this.label = label;
    }

    /**
     * Delegates with the library's default binding component.
     */
    public static CheckboxRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckboxRowBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast assumes the inflated layout yields a CheckboxRowBinding; otherwise
        // ClassCastException is thrown.
        return (CheckboxRowBinding)ViewDataBinding.inflateInternal(inflater, 2131558646, parent, attachToParent, bindingComponent);
    }

    public abstract void setOptionModel(FilterOnboardingModel optionModel);

    public abstract void setToggleModel(ItemActionHandler toggleModel);
}
