/*
 * Abstract binding for an inflated pager screen. It exposes a toolbar include, a page indicator, a
 * card, a button and a ViewPager, and holds a view model whose setter subclasses implement. The
 * static inflate overloads inflate the layout through ViewDataBinding and return the concrete
 * binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.onboarding.ClickHandler;

import com.privalio.customviews.IndicatorView;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
  @NonNull
  public final SubtitleRowBinding toolbar;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ViewPager pager;

  /**
   * Written only through setViewModel, which subclasses implement to mark their own dirty bits.
   */
  protected ClickHandler viewModel;

  protected IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubtitleRowBinding toolbar, IndicatorView indicator, CardView card, AppCompatButton button,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.indicator = indicator;
    this.card = card;
    this.button = button;
    this.pager = pager;
  }

  public abstract void setViewModel(ClickHandler viewModel);

  @NonNull
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, then falls through to the overload below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout with this resource id, builds its generated binding and
    // returns it cast to this base type.
    return (IndicatorPagerBinding)ViewDataBinding.inflateInternal(inflater, 2131558663, root, attachToRoot, bindingComponent);
  }
}
