/*
 * Holds typed references to a row layout: a root RelativeLayout, header, footer and action
 * layouts, an icon and several text views. The constructor passes the component, root and local
 * field count to ViewDataBinding and then stores each of the ten views. No variables or inflate
 * helper are declared, so the class only gives direct access to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final TextView actionHint;

  /**
   * Arguments map one-to-one onto the public final fields, all marked non-null, so every view must
   * be supplied.
   */
  protected RowBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleView, @NonNull TextView valueView, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerText, @NonNull LinearLayout actionLayout,
      @NonNull ImageView actionIcon, @NonNull TextView actionLabel, @NonNull TextView actionHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.valueView = valueView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.actionLayout = actionLayout;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.actionHint = actionHint;
  }
}
