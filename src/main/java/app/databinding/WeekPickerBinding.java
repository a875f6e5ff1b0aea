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
 * Base binding for fragment_week_picker. The layout binds no views or variables beyond its root.
 */
public abstract class WeekPickerBinding extends ViewDataBinding {

    protected WeekPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WeekPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WeekPickerBinding>inflateInternal(inflater, R.layout.fragment_week_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
