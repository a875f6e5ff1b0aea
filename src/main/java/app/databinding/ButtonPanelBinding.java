package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import component.ComponentViewModel;

/**
 * Base for a dialog-style button panel. It declares no inflate methods, so instances come from
 * elsewhere.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {
  /**
   * This and mLoading are primitives, so both read false until set.
   */
  @Bindable
  protected boolean mActionEnabled;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected ComponentViewModel mViewModel;

  @Bindable
  protected String mMessage;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView dialogAction;

  @NonNull
  public final CardView dialogCard;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatButton dialogNegative;

  @NonNull
  public final AppCompatButton dialogPositive;

  @NonNull
  public final View dialogSeparator;

  /**
   * Arguments bind by position. The three AppCompatButton parameters share a type, so swapping
   * them still compiles but wires the wrong buttons.
   */
  protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatButton dialogNegative, CardView dialogCard,
      FrameLayout dialogContainer, AppCompatTextView dialogAction, AppCompatTextView dialogMessage,
      AppCompatButton dialogPositive, View dialogSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.dialogNegative = dialogNegative;
    this.dialogCard = dialogCard;
    this.dialogContainer = dialogContainer;
    this.dialogAction = dialogAction;
    this.dialogMessage = dialogMessage;
    this.dialogPositive = dialogPositive;
    this.dialogSeparator = dialogSeparator;
  }

  public abstract void setActionEnabled(boolean actionEnabled);

  public abstract void setLoading(boolean loading);

  public abstract void setViewModel(@Nullable ComponentViewModel viewModel);

  public abstract void setMessage(@Nullable String message);

  /**
   * Returns the last message stored, or null until one is set.
   */
  @Nullable
  public String getMessage() {
    return mMessage;
  }
}
