/*
 * Holds the views of a card with a title, a description, an action button and a divider, plus
 * protected enabled, title and subtitle values for a subclass to bind. The constructor stores the
 * views once, and this type has no inflate helper or setters of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding2 extends ViewDataBinding {
  protected boolean enabled;

  protected String title;

  protected String subtitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View divider;

  protected CardTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatTextView titleText, AppCompatTextView descriptionText,
      AppCompatButton actionButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.actionButton = actionButton;
    this.divider = divider;
  }
}
