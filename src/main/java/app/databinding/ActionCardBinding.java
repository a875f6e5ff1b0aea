/*
 * Holds the view references of an action card (two buttons, a card, title and subtitle texts and a
 * divider) and the ActionItem they show. The constructor takes every view once and keeps it in a
 * final field; pushing an item into those views is left to a subclass through setActionItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import actions.ActionItem;

public abstract class ActionCardBinding extends ViewDataBinding {

  public final AppCompatButton primaryButton;

  public final CardView itemCard;

  public final AppCompatTextView itemTitleText;

  public final AppCompatTextView itemSubtitleText;

  public final AppCompatButton secondaryButton;

  public final View divider;

  /**
   * Protected and assigned by no code in this class, so a subclass's setActionItem owns it.
   */
  protected ActionItem actionItem;

  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, CardView itemCard, AppCompatTextView itemTitleText,
      AppCompatTextView itemSubtitleText, AppCompatButton secondaryButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.itemCard = itemCard;
    this.itemTitleText = itemTitleText;
    this.itemSubtitleText = itemSubtitleText;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
  }

  public abstract void setActionItem(ActionItem actionItem);
}
