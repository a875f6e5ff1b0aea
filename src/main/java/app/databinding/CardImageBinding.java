package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bike.view.RefreshView;

/**
 * an abstract card image binding class.
 */
public abstract class CardImageBinding extends ViewDataBinding {

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView image;

  /**
   * mItem starts null until setItem runs, and setItem accepts null.
   */
  @Bindable
  protected RefreshView mItem;

  /**
   * constructor for the CardImageBinding object.
   *
   * @param _bindingComponent the binding component to be used.
   * @param _root             the view root.
   * @param _localFieldCount  the localFieldCount.
   * @param card              the card view.
   * @param image             the image view.
   */
  protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView image) {
    // card and image are assigned once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
  }

  /**
   * sets the item to be used for the binding.
   *
   * @param Item defines the new item to be used on this binding.
   */
  public abstract void setItem(@Nullable RefreshView Item);
}
