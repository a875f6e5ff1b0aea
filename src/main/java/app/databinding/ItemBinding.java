/*
 * Declares an image view inside a card and two bound values, item and flag, for a small layout
 * whose binding logic lives in a subclass; inflate() creates it through the data binding library.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;

import app.bike3.StateListener;

public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final androidx.appcompat.widget.AppCompatImageView imageView;
  public final com.google.android.material.card.MaterialCardView cardView;
  // vars
  protected StateListener mItem;
  /**
   * mFlag is a boxed Boolean, so it may be null when a subclass binds it.
   */
  protected java.lang.Boolean mFlag;

  public static app.databinding.ItemBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static app.databinding.ItemBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final java.lang.Object bindingComponent) {
    // The layout resource id is fixed here; the three-argument overload delegates to this one with
    // the default component.
    return androidx.databinding.ViewDataBinding.<app.databinding.ItemBinding>inflateInternal(inflater, 2131558443, root, attachToRoot, bindingComponent);
  }
  protected ItemBinding(final java.lang.Object bindingComponent, final android.view.View root_, final int localFieldCount
    , final androidx.appcompat.widget.AppCompatImageView imageView
    , final com.google.android.material.card.MaterialCardView cardView
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
  }

  public abstract void setItem(final StateListener Item);
  public abstract void setFlag(final java.lang.Boolean Flag);
}
