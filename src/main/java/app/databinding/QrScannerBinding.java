/*
 * Holds the views of a QR scanning screen (a container, an included header binding, a ZBar scanner
 * view, and flash and close buttons) along with a SyncListener for the layout. The views come in
 * once through the constructor, setScanner is left to a subclass, and the static inflate methods
 * build an instance from one fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bike.callback.SyncListener;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public abstract class QrScannerBinding extends ViewDataBinding {

  public final ConstraintLayout scannerContainer;

  /**
   * Nested binding for the included header, with its own views and its own pending work.
   */
  public final ToggleRowBinding headerBinding;

  public final ZBarScannerView barcodeScanner;

  public final AppCompatImageButton flashButton;

  public final AppCompatImageButton closeButton;

  /**
   * Named scanner but typed as SyncListener, and set through the abstract setScanner.
   */
  protected SyncListener scanner;

  protected QrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout scannerContainer, ToggleRowBinding headerBinding,
      ZBarScannerView barcodeScanner, AppCompatImageButton flashButton,
      AppCompatImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scannerContainer = scannerContainer;
    this.headerBinding = headerBinding;
    this.barcodeScanner = barcodeScanner;
    this.flashButton = flashButton;
    this.closeButton = closeButton;
  }

  public abstract void setScanner(SyncListener scanner);

  public static QrScannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrScannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558563, root, attachToRoot, component);
  }
}
