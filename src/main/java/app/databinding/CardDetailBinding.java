/*
 * Holds final references to the views and included bindings of a detail card layout. The
 * constructor sets each reference once, and subclasses and callers in the package use them.
 * setExpanded is abstract, so each subclass decides how the expanded state reaches these views.
 * This class binds no values itself.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBinding extends ViewDataBinding {

  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView titleText;

  public final View dividerView;

  public final AppCompatTextView subtitleText;

  /**
   * AnimatedIconBinding fields hold the bindings of included layouts. Their inner views are
   * reached through these objects, not as plain views.
   */
  public final AnimatedIconBinding headerSection;

  public final AppCompatTextView actionText;

  public final LinearLayoutCompat buttonBar;

  public final ConstraintLayout footerLayout;

  public final View spacerView;

  public final AppCompatTextView valueText;

  public final AnimatedIconBinding detailSection;

  public final AppCompatTextView labelText;

  public final AnimatedIconBinding extraSection;

  public final AppCompatTextView hintText;

  public final AnimatedIconBinding footnoteSection;

  public final AppCompatTextView captionText;

  public final AnimatedIconBinding badgeSection;

  public final AppCompatTextView summaryText;

  public final View separatorView;

  public final AppCompatTextView noteText;

  public final AnimatedIconBinding noteSection;

  public final AppCompatTextView statusText;

  public final AnimatedIconBinding trailerSection;

  public final AppCompatTextView counterText;

  public final LinearLayoutCompat toolbarBar;

  public final RelativeLayout rootRelative;

  /**
   * The constructor does not assign this field, so it starts false.
   */
  protected boolean selected;

  /**
   * Stores the arguments in parameter order. Many parameters share the type AppCompatTextView,
   * AnimatedIconBinding or View. A subclass that passes them in the wrong order still compiles but
   * links fields to the wrong views.
   */
  protected CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout contentLayout, AppCompatTextView titleText,
      View dividerView, AppCompatTextView subtitleText, AnimatedIconBinding headerSection,
      AppCompatTextView actionText, LinearLayoutCompat buttonBar, ConstraintLayout footerLayout,
      View spacerView, AppCompatTextView valueText, AnimatedIconBinding detailSection,
      AppCompatTextView labelText, AnimatedIconBinding extraSection, AppCompatTextView hintText,
      AnimatedIconBinding footnoteSection, AppCompatTextView captionText,
      AnimatedIconBinding badgeSection, AppCompatTextView summaryText, View separatorView,
      AppCompatTextView noteText, AnimatedIconBinding noteSection, AppCompatTextView statusText,
      AnimatedIconBinding trailerSection, AppCompatTextView counterText,
      LinearLayoutCompat toolbarBar, RelativeLayout rootRelative) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.headerSection = headerSection;
    this.actionText = actionText;
    this.buttonBar = buttonBar;
    this.footerLayout = footerLayout;
    this.spacerView = spacerView;
    this.valueText = valueText;
    this.detailSection = detailSection;
    this.labelText = labelText;
    this.extraSection = extraSection;
    this.hintText = hintText;
    this.footnoteSection = footnoteSection;
    this.captionText = captionText;
    this.badgeSection = badgeSection;
    this.summaryText = summaryText;
    this.separatorView = separatorView;
    this.noteText = noteText;
    this.noteSection = noteSection;
    this.statusText = statusText;
    this.trailerSection = trailerSection;
    this.counterText = counterText;
    this.toolbarBar = toolbarBar;
    this.rootRelative = rootRelative;
  }

  /**
   * Takes a primitive boolean, so callers cannot pass null. No expanded flag is kept here, so each
   * implementation holds that state itself.
   */
  public abstract void setExpanded(boolean expanded);
}
