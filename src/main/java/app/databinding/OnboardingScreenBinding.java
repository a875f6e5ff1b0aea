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
 * Base binding for fragment_troubleshooting_onboarding. The layout binds no views or variables beyond its root.
 */
public abstract class OnboardingScreenBinding extends ViewDataBinding {

    protected OnboardingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static OnboardingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<OnboardingScreenBinding>inflateInternal(inflater, R.layout.fragment_troubleshooting_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
