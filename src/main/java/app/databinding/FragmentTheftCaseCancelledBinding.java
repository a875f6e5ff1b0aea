/*
 * Abstract data binding for the theft-case-cancelled fragment layout. Callers get an instance
 * through inflate, which passes the layout id and the default binding component to the
 * data-binding runtime, and the runtime's mapper creates the binding registered for that layout.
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
 * Base binding for fragment_theft_case_cancelled. The layout binds no views or variables beyond its root.
 */
public abstract class FragmentTheftCaseCancelledBinding extends ViewDataBinding {

    /**
     * Passes the binding component, the root view and the count of observed local fields unchanged
     * to ViewDataBinding; subclasses supply these values.
     */
    protected FragmentTheftCaseCancelledBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentTheftCaseCancelledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentTheftCaseCancelledBinding>inflateInternal(inflater, R.layout.fragment_theft_case_cancelled, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
