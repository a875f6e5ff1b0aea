/*
 * Declares the three views of a details row (title text, value text and a check icon) plus the
 * title, value and checked values that a subclass binds into them. The view fields are set once in
 * the constructor from the slots the subclass resolves. The setters are abstract, so the subclass
 * tracks what changed. inflate creates the binding for the row layout through the default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

/**
 * Base binding for connectivity_insurance_details_data_item: a row with a title, a value and a check
 * mark shown while the row is checked.
 */
public abstract class ConnectivityInsuranceDetailsDataItemBinding extends ViewDataBinding {

    /**
     * Public and final: callers can reach the views directly, and the references never change
     * after construction.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatImageView checkIcon;

    /**
     * These hold the last values passed to the setters; the subclass reads them when it binds.
     */
    protected String title;

    protected String value;

    protected boolean checked;

    protected ConnectivityInsuranceDetailsDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatTextView valueText, AppCompatImageView checkIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.checkIcon = checkIcon;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setValue(@Nullable String value);

    public abstract void setChecked(boolean checked);

    @NonNull
    public static ConnectivityInsuranceDetailsDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and the view is attached to it only when attachToRoot
        // is true.
        return ViewDataBinding.<ConnectivityInsuranceDetailsDataItemBinding>inflateInternal(inflater, R.layout.connectivity_insurance_details_data_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
