/*
 * Declares the view handles and bindable variables for a page layout's binding. It holds seventeen
 * public final view references, one of them an included ToggleRowBinding, plus an action handler,
 * a title and a subtitle. A concrete subclass supplies the setters and the rebinding logic. The
 * static inflate methods build an instance from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bike.callback.LoadListener;

import com.google.android.material.card.MaterialCardView;

public abstract class PageLevelTwoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView headerCard;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final AppCompatTextView rowOneLabel;

  @NonNull
  public final AppCompatTextView rowTwoLabel;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * This holds the binding of an included layout rather than a view, and the subclass registers it
   * as a contained binding.
   */
  @NonNull
  public final ToggleRowBinding headerInclude;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final MaterialCardView footerCard;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView bottomLabel;

  @NonNull
  public final AppCompatTextView middleLabel;

  @NonNull
  public final AppCompatTextView noteView;

  /**
   * The bindable fields are written by the subclass setters, which then flag a change and request
   * a rebind. The fields stay null until they are set.
   */
  @Bindable
  protected LoadListener mActionHandler;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  protected PageLevelTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView headerCard, AppCompatTextView subtitleView, AppCompatTextView titleView,
      AppCompatImageView iconView, AppCompatTextView actionText, AppCompatTextView contentText,
      MaterialCardView detailsCard, AppCompatTextView rowOneLabel, AppCompatTextView rowTwoLabel,
      AppCompatTextView valueText, ToggleRowBinding headerInclude,
      AppCompatTextView footerText, MaterialCardView footerCard, ConstraintLayout rootLayout,
      AppCompatTextView bottomLabel, AppCompatTextView middleLabel, AppCompatTextView noteView) {
    // _localFieldCount tells the base how many observable fields to track, and the subclass passes
    // 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCard = headerCard;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.actionText = actionText;
    this.contentText = contentText;
    this.detailsCard = detailsCard;
    this.rowOneLabel = rowOneLabel;
    this.rowTwoLabel = rowTwoLabel;
    this.valueText = valueText;
    this.headerInclude = headerInclude;
    this.footerText = footerText;
    this.footerCard = footerCard;
    this.rootLayout = rootLayout;
    this.bottomLabel = bottomLabel;
    this.middleLabel = middleLabel;
    this.noteView = noteView;
  }

  /**
   * Implementations store the handler, and it is consulted only when a click arrives.
   */
  public abstract void setActionHandler(@Nullable LoadListener actionHandler);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  /**
   * Only the subtitle has a public getter here; the title and handler are reachable only through
   * the protected fields.
   */
  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static PageLevelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component registered with DataBindingUtil, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageLevelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout resource and returns the binding generated for it.
    // The cast requires that binding to be a PageLevelTwoBinding, so the layout id and this class
    // must stay in step.
    return (PageLevelTwoBinding) ViewDataBinding.inflateInternal(inflater, 2131558490, root, attachToRoot, component);
  }
}
