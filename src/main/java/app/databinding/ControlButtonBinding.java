package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.DetailModel;

/**
 * Base binding for item_control_button: the digital lock control card, whose tap opens the digital lock screen through the listener.
 */
public abstract class ControlButtonBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    protected DetailModel mListener;

    protected ControlButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    public abstract void setListener(@Nullable DetailModel listener);
}
