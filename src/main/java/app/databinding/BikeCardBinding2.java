/*
 * Holds the views of a card layout as final public fields and inflates that layout into a binding.
 * Both inflate overloads end in one call to inflateInternal, which inflates the layout and returns
 * the binding object created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BikeCardBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Stores the seven views the subclass resolved from the inflated layout; the fields are final,
   * so each is set once here and never replaced.
   */
  protected BikeCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, CardView card, RelativeLayout cardContainer,
      AppCompatButton actionButton, AppCompatImageView iconView, LinearLayoutCompat footerLayout,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.card = card;
    this.cardContainer = cardContainer;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one has been set.
   */
  @NonNull
  public static BikeCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true and root is non-null, the card is added
    // to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<BikeCardBinding2>inflateInternal(inflater, 2131558660, root, attachToRoot, component);
  }
}
