/*
 * Declares the two fields of the photo step's layout, the included DialogButtonsBinding and the
 * instruction text. It also offers two inflate overloads that differ only in which binding
 * component they pass on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the add-picture step of the bike onboarding: the instruction text and the two buttons.
 */
public abstract class BikePhotoBinding extends ViewDataBinding {
  @NonNull
  public final DialogButtonsBinding buttons;

  @NonNull
  public final AppCompatTextView instructionView;

  protected BikePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogButtonsBinding buttons, AppCompatTextView instructionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.instructionView = instructionView;
  }

  @NonNull
  public static BikePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes the caller's bindingComponent straight through to inflateInternal together with the
    // fragment_bike_photo layout.
    return ViewDataBinding.<BikePhotoBinding>inflateInternal(inflater, com.privalio.R.layout.fragment_bike_photo, root, attachToRoot, bindingComponent);
  }
}
