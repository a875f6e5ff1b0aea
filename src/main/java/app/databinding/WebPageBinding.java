package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CompatWebView;

/**
 * an abstract web page binding class.
 */
public abstract class WebPageBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final CompatWebView webView;

  /**
   * A primitive, so loading starts false and cannot be null.
   */
  @Bindable
  protected boolean mLoading;

  /**
   * constructor for the WebPageBinding object.
   *
   * @param _bindingComponent the binding component.
   * @param _root             the view root.
   * @param _localFieldCount  the localFieldCount.
   * @param errorIcon         the error icon view.
   * @param progressBar       the progress bar view.
   * @param webView           the web view.
   */
  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView errorIcon, ContentLoadingProgressBar progressBar, CompatWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIcon = errorIcon;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * set the loading value for this binding.
   *
   * @param Loading defines the new loading value for this binding.
   */
  public abstract void setLoading(boolean Loading);

  /**
   * inflate the web page binding.
   *
   * @param inflater defines the layout inflater to inflate the layout.
   * @param root     defines the parent view group of the layout.
   * @param attach   defines if the layout needs to be attached on root.
   * @return web page binding created by inflater.
   */
  @NonNull public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attach) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflate the web page binding.
   *
   * @param inflater  defines the layout inflater to inflate the layout.
   * @param root      defines the parent view group of the layout.
   * @param attach    defines if the layout needs to be attached on root.
   * @param component defines the binding component.
   * @return web page binding created by inflater.
   */
  @NonNull
  @Deprecated
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attach, @Nullable Object component) {
    // The cast relies on this layout id inflating a layout bound to this class. Any other layout
    // throws ClassCastException.
    return ((WebPageBinding) ViewDataBinding.inflateInternal(inflater, 2131558570, root, attach, component));
  }
}
