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
 * Base binding for layout_api_error. The layout binds no views or variables beyond its root.
 */
public abstract class LayoutApiErrorBinding extends ViewDataBinding {

    protected LayoutApiErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutApiErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutApiErrorBinding>inflateInternal(inflater, R.layout.layout_api_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
