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
 * Base binding for layout_item_location_onboarding_pager. The layout binds no views or variables beyond its root.
 */
public abstract class OnboardingPageBinding extends ViewDataBinding {

    protected OnboardingPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<OnboardingPageBinding>inflateInternal(inflater, R.layout.layout_item_location_onboarding_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
