package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.ForegroundImageView;

/**
 * an abstract selectable image card binding class.
 */
public abstract class SelectableImageCardBinding extends ViewDataBinding {

  @NonNull
  public final CardView card;

  @NonNull
  public final ForegroundImageView thumbnail;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final View overlay;

  @NonNull
  public final View border;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * mTitle starts null and setTitle accepts null. mSelected starts false.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected boolean mSelected;

  /**
   * constructor for the SelectableImageCardBinding object.
   *
   * @param _bindingComponent the binding component.
   * @param _root             the view root.
   * @param _localFieldCount  the localFieldCount.
   * @param card              the card view container.
   * @param thumbnail         the thumbnail image view.
   * @param badge             the badge image view.
   * @param overlay           the overlay view.
   * @param border            the border view.
   * @param arrow             the arrow image view.
   */
  protected SelectableImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ForegroundImageView thumbnail, AppCompatImageView badge, View overlay,
      View border, AppCompatImageView arrow) {
    // overlay and border are both plain Views, and badge and arrow are both image views. A swapped
    // argument compiles but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.overlay = overlay;
    this.border = border;
    this.arrow = arrow;
  }

  /**
   * set the title value for this binding.
   *
   * @param Title defines the new title value for this binding.
   */
  public abstract void setTitle(@Nullable String Title);

  /**
   * set the selected value of this binding.
   *
   * @param Selected defines if this binding is selected.
   */
  public abstract void setSelected(boolean Selected);
}
