/*
 * Groups the views of a dialog-style button panel (a card inside a frame layout, a message text,
 * three buttons, an action text and a separator). It also carries four bindable inputs: an
 * action-enabled flag, a loading flag, a ShareLinkActions view model and a message string.
 * Subclasses implement the setters and decide how each input changes the views. No inflate helper
 * is declared, so instances have to be created through DataBindingUtil or a subclass constructor.
 */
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

import contracts.ShareLinkActions;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  /**
   * Unlike the other bindings here, these bindable fields carry no m prefix, and subclass code
   * must write to these exact names.
   */
  @Bindable
  protected boolean actionEnabled;

  @Bindable
  protected boolean loading;

  @Bindable
  protected ShareLinkActions viewModel;

  @Bindable
  protected String message;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView dialogAction;

  @NonNull
  public final CardView dialogCard;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final View dialogSeparator;

  /**
   * Arguments are positional; five parameters are buttons or text views of the same AppCompat
   * types, so a swapped pair compiles and binds the wrong view.
   */
  protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatButton negativeButton, CardView dialogCard,
      FrameLayout dialogContainer, AppCompatTextView dialogAction, AppCompatTextView messageView,
      AppCompatButton positiveButton, View dialogSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.negativeButton = negativeButton;
    this.dialogCard = dialogCard;
    this.dialogContainer = dialogContainer;
    this.dialogAction = dialogAction;
    this.messageView = messageView;
    this.positiveButton = positiveButton;
    this.dialogSeparator = dialogSeparator;
  }

  public abstract void setActionEnabled(boolean actionEnabled);

  public abstract void setLoading(boolean loading);

  public abstract void setViewModel(@Nullable ShareLinkActions viewModel);

  public abstract void setMessage(@Nullable String message);

  /**
   * Only the message can be read back: it returns the field as last stored by the subclass setter,
   * or null before any call.
   */
  @Nullable
  public String getMessage() {
    return message;
  }
}
