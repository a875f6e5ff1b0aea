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
 * Base binding for layout_bike_registration_lottie_top_view. The layout binds no views or variables beyond its root.
 */
public abstract class BikeRegistrationTopViewBinding extends ViewDataBinding {

    protected BikeRegistrationTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BikeRegistrationTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BikeRegistrationTopViewBinding>inflateInternal(inflater, R.layout.layout_bike_registration_lottie_top_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
