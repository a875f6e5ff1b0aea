/*
 * Holds the six views of a card with a foreground image as final public fields, plus a label value
 * kept for a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.ForegroundImageView;

public abstract class ForegroundCardBinding extends ViewDataBinding {
  /**
   * No setter is declared in this class, so it alone gives no way to set the label.
   */
  protected String label;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView badgeView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ForegroundImageView imageView;

  @NonNull
  public final View overlay;

  /**
   * Arguments arrive in a different order from the field declarations; each is stored under its
   * own name.
   */
  protected ForegroundCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ForegroundImageView imageView, AppCompatImageView iconView, View background,
      View overlay, AppCompatImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imageView = imageView;
    this.iconView = iconView;
    this.background = background;
    this.overlay = overlay;
    this.badgeView = badgeView;
  }
}
