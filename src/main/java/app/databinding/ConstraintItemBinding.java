/*
 * Gives typed access to the root ConstraintLayout, an image and a label of the
 * layout_item_map_type layout. It declares no bindable inputs, so the binding only exposes the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.R;

public abstract class ConstraintItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The root layout is passed first, ahead of the image and the label, unlike the field
   * declaration order.
   */
  protected ConstraintItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView imageView, AppCompatTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.labelView = labelView;
  }

  @NonNull
  public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only this single overload exists. It always uses the default binding component and names the
    // layout through the R class rather than a raw resource id.
    return ViewDataBinding.<ConstraintItemBinding>inflateInternal(inflater, R.layout.layout_item_map_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
