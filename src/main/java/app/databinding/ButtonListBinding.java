/*
 * Declares a card holding an action button and three label and divider pairs, bound to a
 * ChoiceCallbacks item that a subclass stores through setItem. No inflate helper is declared, so
 * instances come from the data binding library directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import callbacks.ChoiceCallbacks;

public abstract class ButtonListBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final CardView card;
    public final AppCompatTextView firstLabel;
    public final View firstDivider;
    /**
     * Protected so the implementing setItem can keep the callbacks object. It stays null until
     * setItem runs.
     */
    protected ChoiceCallbacks item;
    public final AppCompatTextView secondLabel;
    public final View secondDivider;

    public final AppCompatTextView thirdLabel;
    public final View thirdDivider;

    /**
     * Each label is passed right before its divider. obj, view and i go to ViewDataBinding
     * unchanged.
     */
    protected ButtonListBinding(Object obj, View view, int i, AppCompatButton actionButton, CardView card, AppCompatTextView firstLabel, View firstDivider, AppCompatTextView secondLabel, View secondDivider, AppCompatTextView thirdLabel, View thirdDivider) {
        super(obj, view, i);
        this.actionButton = actionButton;
        this.card = card;
        this.firstLabel = firstLabel;
        this.firstDivider = firstDivider;
        this.secondLabel = secondLabel;
        this.secondDivider = secondDivider;
        this.thirdLabel = thirdLabel;
        this.thirdDivider = thirdDivider;
    }

    public abstract void setItem(ChoiceCallbacks item);
}
