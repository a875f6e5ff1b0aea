/*
 * Abstract data binding for the welcome tour fragment layout; inflate passes the layout id with
 * the default binding component to the data-binding runtime, which creates the binding registered
 * for that layout.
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
 * Base binding for fragment_welcome_tour. The layout binds no views or variables beyond its root.
 */
public abstract class FragmentWelcomeTourBinding extends ViewDataBinding {

    /**
     * Forwards the component, the root and the observed-field count unchanged to ViewDataBinding.
     */
    protected FragmentWelcomeTourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentWelcomeTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentWelcomeTourBinding>inflateInternal(inflater, R.layout.fragment_welcome_tour, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
