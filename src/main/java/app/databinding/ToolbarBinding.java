/*
 * Holds a toolbar, its text and image views and a frame container. It also carries bindable title
 * and subtitle strings and a ToolbarViewModel, whose setters subclasses implement. No getters or
 * inflate helper are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.toolbar.ToolbarViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
  /**
   * These bindable fields have no m prefix, so subclass setters must store into these exact names.
   */
  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  @Bindable
  protected ToolbarViewModel viewModel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarText;

  /**
   * The first view argument is named actionsContainer but is stored in the container field.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionsContainer, AppCompatImageView imageView, Toolbar toolbar,
      AppCompatTextView toolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = actionsContainer;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);
}
