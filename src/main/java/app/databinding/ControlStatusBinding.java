package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.DetailModel;

/**
 * Base binding for item_control_status: the digital lock notice card, whose tap goes to the listener's lock handling (plans or subscriptions).
 */
public abstract class ControlStatusBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    protected DetailModel mListener;

    protected ControlStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    public abstract void setListener(@Nullable DetailModel listener);
}
