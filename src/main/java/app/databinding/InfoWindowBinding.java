/*
 * Declares the typed base of a data binding for the location callout layout, with no fields of its
 * own. inflate builds the library's registered binding using the default component.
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
 * Base binding for your_location_callout. The layout binds no views or variables beyond its root.
 */
public abstract class InfoWindowBinding extends ViewDataBinding {

    protected InfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The count of observed fields comes from the subclass, which passes zero.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<InfoWindowBinding>inflateInternal(inflater, R.layout.your_location_callout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
