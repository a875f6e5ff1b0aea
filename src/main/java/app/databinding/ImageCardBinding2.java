/*
 * Exposes the views of an image card (two icons, a frame, a card, and title and caption texts)
 * plus four variables: a WeekPickerModel item, a selected flag, a caption and a Presenter named
 * imageSource. Values reach the protected fields only through subclass implementations of the
 * abstract setters, and no getters are declared. inflate hands the layout resource id to
 * ViewDataBinding.inflateInternal with the default component or a given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import model.WeekPickerModel;
import app.listeners.Presenter;

public abstract class ImageCardBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * These fields hold Java defaults (null and false) until a setter implementation assigns them.
   */
  protected WeekPickerModel mItem;

  protected boolean mSelected;

  protected String mCaption;

  protected Presenter mImageSource;

  /**
   * The six views are stored one-to-one after the superclass call.
   */
  protected ImageCardBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView leadingIcon,
      @NonNull AppCompatImageView trailingIcon, @NonNull FrameLayout imageFrame,
      @NonNull CardView imageCard, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.imageFrame = imageFrame;
    this.imageCard = imageCard;
    this.titleText = titleText;
    this.captionText = captionText;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setItem(WeekPickerModel item);

  public abstract void setImageSource(Presenter imageSource);

  public abstract void setCaption(String caption);

  @NonNull
  public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil.getDefaultComponent(); the four-argument
    // form it calls is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, and the concrete binding created for the
    // layout is returned as this type.
    return ViewDataBinding.inflateInternal(inflater, 2131558695, root, attachToRoot, component);
  }
}
