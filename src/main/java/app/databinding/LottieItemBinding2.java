/*
 * Binds a layout that pairs a Lottie animation view with three included sub-layouts, exposed as
 * nested bindings for the header, footer and action. It also carries four bindable inputs:
 * description, summary and title strings and a BaseListener item. Subclasses implement the
 * setters, and only the description can be read back. inflate creates the binding through the data
 * binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import app.bike.callback.BaseListener;

public abstract class LottieItemBinding2 extends ViewDataBinding {
  @Bindable
  protected String mDescription;

  @Bindable
  protected BaseListener mItem;

  @Bindable
  protected String mSummary;

  @Bindable
  protected String mTitle;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Included layouts appear as their own binding objects rather than as views, so their views are
   * reached through these bindings' fields.
   */
  @NonNull
  public final ToggleRowBinding actionView;

  @NonNull
  public final InfoTextBinding footerView;

  @NonNull
  public final DialogButtonsBinding headerView;

  /**
   * Positional order is header, footer, animation, action, which differs from the field order; the
   * three nested binding types differ, so a swap fails to compile.
   */
  protected LottieItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      DialogButtonsBinding headerView, InfoTextBinding footerView, LottieAnimationView animationView,
      ToggleRowBinding actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.footerView = footerView;
    this.animationView = animationView;
    this.actionView = actionView;
  }

  public abstract void setDescription(@Nullable String description);

  /**
   * Returns the field as last stored by setDescription, or null before the first call.
   */
  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setSummary(@Nullable String summary);

  public abstract void setTitle(@Nullable String title);

  public abstract void setItem(@Nullable BaseListener item);

  @NonNull
  public static LottieItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The integer is the layout resource id that inflateInternal inflates into root.
    return ViewDataBinding.<LottieItemBinding2>inflateInternal(inflater, 2131558499, root, attachToRoot, bindingComponent);
  }
}
