/*
 * Declares a label, a value and a caption as fields, with abstract setters that a subclass
 * implements to store and bind each one. It also provides an inflate helper that creates the
 * binding for the statistic details layout through the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

/**
 * Base binding for layout_statistic_details_info: a label, a value and a caption, each shown in its
 * own text view.
 */
public abstract class ChartHeaderBinding extends ViewDataBinding {

    protected String label;

    protected String value;

    protected String caption;

    protected ChartHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setValue(@Nullable String value);

    public abstract void setCaption(@Nullable String caption);

    @NonNull
    public static ChartHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding; when attachToRoot is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ChartHeaderBinding>inflateInternal(inflater, R.layout.layout_statistic_details_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
