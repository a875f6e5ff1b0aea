/*
 * Base binding for a card with a title, a value text, a divider and a container. It also holds a
 * label and an enabled flag, which a subclass sets through the abstract setters and whose effect
 * on the views the subclass defines.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleCardBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;

  public final AppCompatTextView titleText;

  public final CardView cardView;

  public final View divider;

  public final AppCompatTextView valueText;

  protected String label;

  protected boolean enabled;

  /**
   * Assigns each passed view to its matching final field once the base class is set up; same-typed
   * arguments must keep this order.
   */
  protected ToggleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, AppCompatTextView titleText, CardView cardView, View divider,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.cardView = cardView;
    this.divider = divider;
    this.valueText = valueText;
  }

  /**
   * Abstract, so a subclass decides how the label reaches the views and when a rebind is
   * scheduled.
   */
  public abstract void setLabel(@Nullable String label);

  public abstract void setEnabled(boolean enabled);
}
