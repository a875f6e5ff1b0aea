/*
 * Holds the nine views of an error panel as final public fields, filled once by a subclass through
 * the constructor. It declares no variables and no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorPanelBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final AppCompatImageView actionIcon;

  /**
   * The local field count goes to the base binding, which sizes its slots for observed fields by
   * it; each view argument is stored as given.
   */
  protected ErrorPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, LinearLayoutCompat container, AppCompatImageView closeButton,
      AppCompatImageView closeIcon, AppCompatTextView titleText, AppCompatImageView iconView,
      AppCompatTextView messageText, LinearLayoutCompat buttonContainer,
      AppCompatImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.container = container;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.iconView = iconView;
    this.messageText = messageText;
    this.buttonContainer = buttonContainer;
    this.actionIcon = actionIcon;
  }
}
