/*
 * Declares a card view and a CardViewModel slot that a subclass fills through setViewModel.
 * ClickableCardBinding3 is one such subclass and reads the model when the card is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import viewmodels.CardViewModel;

public abstract class CardBinding3 extends ViewDataBinding {
    public final CardView cardView;
    protected CardViewModel viewModel;

    protected CardBinding3(Object obj, View view, int i, CardView cardView) {
        super(obj, view, i);
        this.cardView = cardView;
    }

    public abstract void setViewModel(CardViewModel viewModel);
}
