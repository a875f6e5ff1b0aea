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
 * Base binding for fragment_map_switcher. The layout binds no views or variables beyond its root.
 */
public abstract class MapTypeBinding extends ViewDataBinding {

    protected MapTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MapTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MapTypeBinding>inflateInternal(inflater, R.layout.fragment_map_switcher, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
