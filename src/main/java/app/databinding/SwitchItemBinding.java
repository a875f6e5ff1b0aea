/*
 * Exposes three included sub-layouts as nested bindings (a TitleSubtitleBinding label, a
 * ToggleRowBinding footer and a ProgressBarsBinding switch) and one bindable enabled flag.
 * Subclasses implement the flag's setter, and inflate builds the binding through the data binding
 * runtime.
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

public abstract class SwitchItemBinding extends ViewDataBinding {
  /**
   * A primitive boolean, so it reads false until setEnabled stores a value.
   */
  @Bindable
  protected boolean mEnabled;

  @NonNull
  public final TitleSubtitleBinding labelView;

  @NonNull
  public final ToggleRowBinding footerView;

  @NonNull
  public final ProgressBarsBinding switchView;

  /**
   * Positional order is label, footer, switch; each has a distinct binding type, so a swap fails
   * to compile.
   */
  protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSubtitleBinding labelView, ToggleRowBinding footerView, ProgressBarsBinding switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.footerView = footerView;
    this.switchView = switchView;
  }

  public abstract void setEnabled(boolean enabled);

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The integer is the layout resource id that inflateInternal inflates into root.
    return ViewDataBinding.<SwitchItemBinding>inflateInternal(inflater, 2131558551, root, attachToRoot, bindingComponent);
  }
}
