/*
 * Provides a header FrameLayout and a RecyclerView for a list layout, with one bindable
 * ChartNavigator held as the adapter. Subclasses implement setAdapter, and inflate builds the
 * binding through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import listeners.ChartNavigator;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  /**
   * Typed as ChartNavigator rather than a RecyclerView adapter; this class itself never attaches
   * it to recyclerView, so any wiring happens in subclass binding code.
   */
  @Bindable
  protected ChartNavigator mAdapter;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout header, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
  }

  /**
   * Stores the value for binding; null is accepted.
   */
  public abstract void setAdapter(@Nullable ChartNavigator adapter);

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The integer is the layout resource id for inflateInternal.
    return ViewDataBinding.<RecyclerListBinding2>inflateInternal(inflater, 2131558525, root, attachToRoot, bindingComponent);
  }
}
