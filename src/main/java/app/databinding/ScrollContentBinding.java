/*
 * Exposes a scrolling screen made of three included layouts, held as SummaryCardBinding,
 * DialogButtonsBinding and ToggleRowBinding, plus a ScrollView and two text views. It declares no
 * variables of its own, so data reaches the included parts through their own bindings. inflate
 * passes the layout resource id to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {
  @NonNull
  public final SummaryCardBinding toolbarInclude;

  /**
   * Its two labels and RetryListener are set through the DialogButtonsBinding setters, not through
   * this class.
   */
  @NonNull
  public final DialogButtonsBinding contentInclude;

  @NonNull
  public final ToggleRowBinding listInclude;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView bodyText;

  protected ScrollContentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull SummaryCardBinding toolbarInclude,
      @NonNull DialogButtonsBinding contentInclude, @NonNull ToggleRowBinding listInclude,
      @NonNull AppCompatTextView emptyText, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.contentInclude = contentInclude;
    this.listInclude = listInclude;
    this.emptyText = emptyText;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the deprecated four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, 2131558500, root, attachToRoot, component);
  }
}
