/*
 * Abstract base for a binding with an included dual-text header card, a title text view and a
 * value text view. It keeps subtitle, description and title strings that the subclass's abstract
 * setters store and push into those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InfoTextBinding extends ViewDataBinding {
  @NonNull
  public final DualTextCardBinding header;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView valueView;

  /**
   * Shown through the header card's first text by the concrete binding.
   */
  protected String mSubtitle;

  /**
   * Shown through the header card's second text by the concrete binding.
   */
  protected String mDescription;

  protected String mTitle;

  protected InfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DualTextCardBinding header, AppCompatTextView titleView, AppCompatTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setDescription(String description);

  public abstract void setTitle(String title);
}
