/*
 * Abstract binding for a range item that holds a root LinearLayout and two included bindings, a
 * range card and a map overlay. It keeps a nullable position, a callback and four boolean flags.
 * Each value has an abstract setter, and the concrete binding uses these values to pick which
 * include is visible and to configure the map. The static inflate overloads create it from one
 * layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ItemModel;

public abstract class RangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ItemCardBinding2 rangeView;

  @NonNull
  public final MapOverlayBinding itemMapView;

  /**
   * Boxed Integer, so it can be null; getPosition returns it unchanged.
   */
  protected Integer mPosition;

  /**
   * Receives clicks through the concrete binding's click handler.
   */
  protected ItemModel mCallback;

  protected boolean mFlag;

  protected boolean mVisible;

  protected boolean mSelected;

  protected boolean mActive;

  protected RangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, ItemCardBinding2 rangeView, MapOverlayBinding itemMapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.rangeView = rangeView;
    this.itemMapView = itemMapView;
  }

  /**
   * The concrete binding uses selected to show exactly one of rangeView and itemMapView.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setFlag(boolean flag);

  public abstract void setVisible(boolean visible);

  public abstract void setPosition(Integer position);

  public abstract void setActive(boolean active);

  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setCallback(ItemModel callback);

  @NonNull
  public static RangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout with this resource id and returns its generated binding, cast to this
    // base type.
    return (RangeBinding)ViewDataBinding.inflateInternal(inflater, 2131558549, root, attachToRoot, bindingComponent);
  }
}
