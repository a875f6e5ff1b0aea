/*
 * Abstract binding with a single heading text view and two string values, a heading and a
 * subheading. The values are stored by abstract setters that the concrete binding implements. The
 * static inflate overloads create the concrete binding from one layout resource through
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding4 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headingView;

  /**
   * Stored by setHeading; the concrete binding decides how it reaches headingView.
   */
  protected String mHeading;

  /**
   * No view field here corresponds to this value.
   */
  protected String mSubheading;

  protected TextPairBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingView = headingView;
  }

  public abstract void setHeading(String heading);

  public abstract void setSubheading(String subheading);

  @NonNull
  public static TextPairBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextPairBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout with this resource id and returns its generated binding, cast to this
    // base type.
    return (TextPairBinding4)ViewDataBinding.inflateInternal(inflater, 2131558692, root, attachToRoot, bindingComponent);
  }
}
