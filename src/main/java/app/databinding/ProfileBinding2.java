/*
 * Abstract binding exposing nine non-null views: two images, a button, four text views, a
 * ConstraintLayout and a RecyclerView. It declares no bindable variables. The static inflate
 * overloads create the concrete binding from one layout resource through
 * ViewDataBinding.inflateInternal. The constructor only passes the component, root and local field
 * count up and stores each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView footer;

  /**
   * The concrete subclass decides which mapped slot fills each parameter, so a field's name need
   * not match the id of the view it receives.
   */
  protected ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, AppCompatTextView title, AppCompatButton actionButton,
      AppCompatTextView subtitle, AppCompatTextView detail, AppCompatImageView icon,
      ConstraintLayout container, RecyclerView recyclerView, AppCompatTextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.title = title;
    this.actionButton = actionButton;
    this.subtitle = subtitle;
    this.detail = detail;
    this.icon = icon;
    this.container = container;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout with this resource id and returns its generated binding, cast to this
    // base type.
    return (ProfileBinding2)ViewDataBinding.inflateInternal(inflater, 2131558575, root, attachToRoot, bindingComponent);
  }
}
