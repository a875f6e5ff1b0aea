/*
 * Abstract binding base that keeps final references to six views of an information panel: a label,
 * a value text, a container, a card, a divider and an action row. The constructor sets them once,
 * and the class adds no variables, setters or binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding extends ViewDataBinding {

    protected InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView label, ConstraintLayout container, CardView card, View divider, AppCompatTextView valueText, LinearLayoutCompat actionRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.container = container;
        this.card = card;
        this.divider = divider;
        this.valueText = valueText;
        this.actionRow = actionRow;
    }

    public final AppCompatTextView label;
    public final ConstraintLayout container;
    public final CardView card;
    public final View divider;
    public final AppCompatTextView valueText;
    public final LinearLayoutCompat actionRow;
}
