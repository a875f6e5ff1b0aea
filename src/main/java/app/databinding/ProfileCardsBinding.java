/*
 * Exposes a profile layout made of five MaterialCardViews, name, count and label texts, a follow
 * button, layouts and images. Three variables live in protected fields set by subclass
 * implementations of the abstract setters: a ReturnReason named stats, a RequestListener view
 * model and a highlighted flag. Only stats has a getter. inflate delegates to
 * ViewDataBinding.inflateInternal with the layout resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bike3.RequestListener;
import app.ride.events.ReturnReason;

import com.google.android.material.card.MaterialCardView;

public abstract class ProfileCardsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final MaterialCardView fifthCard;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatButton followButton;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final CardView shadowCard;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView labelText;

  protected ReturnReason mStats;

  protected RequestListener mViewModel;

  /**
   * This is a boxed Boolean, unlike the primitive flags in the other bindings here. It can be
   * null, and is null until assigned, so code that unboxes it must handle that case.
   */
  protected Boolean mHighlighted;

  /**
   * Fifteen view arguments are stored in declaration order; the superclass receives only the
   * component, root and local field count.
   */
  protected ProfileCardsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard,
      @NonNull MaterialCardView fourthCard, @NonNull MaterialCardView fifthCard,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatButton followButton,
      @NonNull LinearLayout statsLayout, @NonNull ConstraintLayout bannerLayout,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView badgeImage,
      @NonNull CardView shadowCard, @NonNull LinearLayout footerLayout,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.nameText = nameText;
    this.followButton = followButton;
    this.statsLayout = statsLayout;
    this.bannerLayout = bannerLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.shadowCard = shadowCard;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.labelText = labelText;
  }

  public abstract void setStats(ReturnReason stats);

  public ReturnReason getStats() {
    // Returns the stored reference, null unless assigned; the view model and the highlighted flag
    // have no getter.
    return mStats;
  }

  public abstract void setViewModel(RequestListener viewModel);

  /**
   * Takes a Boolean, so callers may pass null.
   */
  public abstract void setHighlighted(Boolean highlighted);

  @NonNull
  public static ProfileCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the result is the concrete binding that inflateInternal
    // creates for the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that forwards root and attachToRoot unchanged.
    return ViewDataBinding.inflateInternal(inflater, 2131558578, root, attachToRoot, component);
  }
}
