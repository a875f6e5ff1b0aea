/*
 * Declares the binding for the fragment_bike_switch layout, exposing its RecyclerView, its
 * included header binding and its footer container. inflate creates the binding through
 * ViewDataBinding. Callers then pass a BikeListView through setViewModel, which the concrete
 * subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import bike.listener.BikeListView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  protected BikeListView viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToggleRowBinding header;

  @NonNull
  public final LinearLayoutCompat footer;

  /**
   * Stores the three views once; they are final and never replaced.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToggleRowBinding header, LinearLayoutCompat footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.header = header;
    this.footer = footer;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the runtime binds fragment_bike_switch to a subclass of this type.
    return (RecyclerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bike_switch, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable BikeListView viewModel);
}
