/*
 * Exposes a positive and a negative button plus three variables: two labels and a RetryListener
 * view model. Subclasses store these variables in the protected fields through the abstract
 * setters. There is no inflate helper; ScrollContentBinding holds one of these as contentInclude.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.bike.callback.RetryListener;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  protected String mSecondLabel;

  protected RetryListener mViewModel;

  protected String mFirstLabel;

  /**
   * Only the two buttons are assigned here; the variable fields stay null until a setter stores
   * them.
   */
  protected DialogButtonsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatButton positiveButton,
      @NonNull AppCompatButton negativeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  public abstract void setSecondLabel(String secondLabel);

  public abstract void setViewModel(RetryListener viewModel);

  public abstract void setFirstLabel(String firstLabel);
}
