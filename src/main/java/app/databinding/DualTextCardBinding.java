/*
 * Base binding for a card that shows two strings. It keeps the card view and both text values, and
 * a subclass implements the setters that store the values and update the card.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextCardBinding extends ViewDataBinding {
  public final CardView cardRoot;

  protected String firstText;

  protected String secondText;

  protected DualTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
  }

  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);
}
