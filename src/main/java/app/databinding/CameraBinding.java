/*
 * Declares the views of a camera screen layout and the setters for its three bound values, with
 * the binding logic left to a subclass. inflate() creates the binding through the data binding
 * library, the constructor stores the found views, and getEnabled() reads back the protected
 * enabled field.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;

import location.LocationItem;

public abstract class CameraBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final androidx.appcompat.widget.AppCompatImageView captureButton;
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  public final androidx.appcompat.widget.AppCompatImageView closeIcon;
  public final androidx.appcompat.widget.AppCompatImageView flashIcon;
  public final app.databinding.ToggleRowBinding toolbarLayout;
  public final androidx.appcompat.widget.AppCompatImageView switchCameraIcon;
  public final androidx.core.widget.ContentLoadingProgressBar progressBar;
  public final androidx.camera.view.PreviewView previewView;
  // vars
  protected LocationItem mItem;
  /**
   * mFlag is a boxed Boolean, so unlike enabled it can be null.
   */
  protected java.lang.Boolean mFlag;
  protected boolean enabled;

  public static app.databinding.CameraBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static app.databinding.CameraBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final java.lang.Object bindingComponent) {
    // The layout resource id is fixed here; the three-argument overload delegates to this one with
    // the default component.
    return androidx.databinding.ViewDataBinding.<app.databinding.CameraBinding>inflateInternal(inflater, 2131558501, root, attachToRoot, bindingComponent);
  }
  protected CameraBinding(final java.lang.Object bindingComponent, final android.view.View root_, final int localFieldCount
    , final androidx.appcompat.widget.AppCompatImageView captureButton
    , final androidx.appcompat.widget.AppCompatTextView titleText
    , final androidx.appcompat.widget.AppCompatImageView closeIcon
    , final androidx.appcompat.widget.AppCompatImageView flashIcon
    , final app.databinding.ToggleRowBinding toolbarLayout
    , final androidx.appcompat.widget.AppCompatImageView switchCameraIcon
    , final androidx.core.widget.ContentLoadingProgressBar progressBar
    , final androidx.camera.view.PreviewView previewView
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.captureButton = captureButton;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.flashIcon = flashIcon;
    this.toolbarLayout = toolbarLayout;
    this.switchCameraIcon = switchCameraIcon;
    this.progressBar = progressBar;
    this.previewView = previewView;
  }

  public abstract void setFlag(final java.lang.Boolean Flag);
  public abstract void setEnabled(final boolean Enabled);
  public abstract void setItem(final LocationItem Item);


  /**
   * Returns the stored field as last written, not any view's state.
   */
  public  boolean getEnabled() {
    return enabled;
  }
}
