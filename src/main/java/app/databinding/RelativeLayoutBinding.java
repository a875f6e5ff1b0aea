/*
 * Holds an included DialogButtonsBinding3 and the RelativeLayout that contains it, both fixed in
 * the constructor. The class has no variables or inflate helper of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DialogButtonsBinding3 noInternetPict;

  @NonNull
  public final RelativeLayout container;

  protected RelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogButtonsBinding3 noInternetPict, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetPict = noInternetPict;
    this.container = container;
  }
}
