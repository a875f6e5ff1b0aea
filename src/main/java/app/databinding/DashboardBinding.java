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
 * Base binding for fragment_dashboard: the top panel that holds the location card, and the
 * micro-floater card the fragment shows for a moment after a ride is chosen.
 */
public abstract class DashboardBinding extends ViewDataBinding {
    @NonNull
    public final ActionsBinding credentials;
    @NonNull
    public final View panel;

    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionsBinding credentials, View panel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.credentials = credentials;
        this.panel = panel;
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
