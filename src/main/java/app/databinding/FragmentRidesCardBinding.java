/*
 * Gives fragment_rides_card a binding type that exposes inflation and nothing else.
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
 * Base binding for fragment_rides_card. The layout binds no views or variables beyond its root.
 */
public abstract class FragmentRidesCardBinding extends ViewDataBinding {

    protected FragmentRidesCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentRidesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The data binding library inflates the layout and returns the implementing class for this
        // layout id.
        return ViewDataBinding.<FragmentRidesCardBinding>inflateInternal(inflater, R.layout.fragment_rides_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
