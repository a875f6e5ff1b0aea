/*
 * Declares the own-contact row binding type. It holds the switch view and a bindable listener with
 * its getter, and adds an abstract setter and an inflate factory.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

import actions.ActionCallbacks;

/**
 * Base binding for layout_select_own_contact: the row whose switch marks the user as their own
 * emergency contact. A click on the row goes to the listener.
 */
public abstract class SelectOwnContactBinding extends ViewDataBinding {
    /**
     * Mapped only so callers can reach it. The concrete binding binds no value to its checked
     * state.
     */
    @NonNull
    public final SwitchCompat switchView;

    /**
     * Backing value for getListener. The concrete setter writes it and schedules the rebind that
     * attaches it to the row.
     */
    @Bindable
    protected ActionCallbacks mListener;

    protected SelectOwnContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
    }

    /**
     * The row's click handler changes only on the rebind after this call.
     */
    public abstract void setListener(@Nullable ActionCallbacks listener);

    @Nullable
    public ActionCallbacks getListener() {
        return mListener;
    }

    @NonNull
    public static SelectOwnContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates layout_select_own_contact with the default binding component.
        return ViewDataBinding.<SelectOwnContactBinding>inflateInternal(inflater, R.layout.layout_select_own_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
