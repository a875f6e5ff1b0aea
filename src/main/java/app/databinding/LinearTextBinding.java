/*
 * Holds a LinearLayout container and two text views as final fields of a binding with no
 * variables. RelativeTextBinding is one subclass: it looks these views up and passes them to this
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView valueView;

    protected LinearTextBinding(Object obj, View view, int i, LinearLayout container, TextView titleView, TextView valueView) {
        super(obj, view, i);
        this.container = container;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
