/*
 * Declares the typed base of the motor control card binding. It exposes the card and holds a
 * listener that the subclass sets and calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ble.SwitchBinding;
import com.privalio.R;

/**
 * Base binding for item_control_motor: the motor control card, whose tap switches the bike's
 * power through the listener.
 */
public abstract class ItemControlMotorBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    /**
     * Null until setListener runs; the subclass decides when to read it.
     */
    protected SwitchBinding mListener;

    protected ItemControlMotorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    /**
     * Implementations store the given listener, and null is allowed.
     */
    public abstract void setListener(@Nullable SwitchBinding listener);

    @NonNull
    public static ItemControlMotorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Builds the binding registered for this layout with the default component.
        return ViewDataBinding.<ItemControlMotorBinding>inflateInternal(inflater, R.layout.item_control_motor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
