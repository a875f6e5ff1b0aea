/*
 * Base binding for a card with a switch, a title, a subtitle and a frame container. It holds the
 * view references and a label that subclasses can reach, and adds no setters of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchCardBinding2 extends ViewDataBinding {
  public final CardView cardRoot;

  public final SwitchCompat toggle;

  public final AppCompatTextView titleText;

  public final FrameLayout container;

  public final AppCompatTextView subtitleText;

  protected String label;

  /**
   * Keeps each passed view in the final field of the same name, so arguments of the same type must
   * come in exactly this order.
   */
  protected SwitchCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, SwitchCompat toggle, AppCompatTextView titleText, FrameLayout container,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.toggle = toggle;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
  }
}
