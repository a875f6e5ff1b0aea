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
 * Base binding for fragment_route_calendar. The layout binds no views or variables beyond its root.
 */
public abstract class DatePickerBinding extends ViewDataBinding {

    protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DatePickerBinding>inflateInternal(inflater, R.layout.fragment_route_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
