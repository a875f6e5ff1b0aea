/*
 * Describes a swipeable list item with expandable body and footer texts, two cards, a title, a
 * date, images and a delete button. Seven variables (swipeEnabled, expanded, an item, a listener
 * and three strings) are kept in protected fields that subclasses set through the abstract
 * setters. Four of them can be read back through getters. inflate passes the layout resource id to
 * ViewDataBinding.inflateInternal, using the default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.activity.ActivityState;
import app.callbacks3.LifecycleCallback;

import com.privalio.customviews.ExpandableTextView;
import com.daimajia.swipe.SwipeLayout;

public abstract class ExpandableItemBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTextView bodyText;

  @NonNull
  public final ExpandableTextView footerText;

  @NonNull
  public final CardView bodyCard;

  @NonNull
  public final LinearLayoutCompat actionBar;

  /**
   * The swipe container comes from an external library; this class only keeps the reference and
   * makes no calls on it.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CardView badgeCard;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final View spacer;

  /**
   * All seven variable fields start at Java defaults (false or null), because the constructor
   * assigns only views.
   */
  protected boolean mSwipeEnabled;

  protected boolean mExpanded;

  protected LifecycleCallback mItem;

  protected ActivityState mListener;

  protected String mTitle;

  protected String mBody;

  protected String mFooter;

  /**
   * Fifteen view arguments are stored in declaration order; the superclass receives only the
   * component, root and local field count.
   */
  protected ExpandableItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ExpandableTextView bodyText,
      @NonNull ExpandableTextView footerText, @NonNull CardView bodyCard,
      @NonNull LinearLayoutCompat actionBar, @NonNull SwipeLayout swipeLayout,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull CardView badgeCard, @NonNull View divider,
      @NonNull AppCompatImageView thumbImage, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatButton deleteButton,
      @NonNull View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.bodyCard = bodyCard;
    this.actionBar = actionBar;
    this.swipeLayout = swipeLayout;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeCard = badgeCard;
    this.divider = divider;
    this.thumbImage = thumbImage;
    this.dateText = dateText;
    this.iconImage = iconImage;
    this.deleteButton = deleteButton;
    this.spacer = spacer;
  }

  public abstract void setSwipeEnabled(boolean swipeEnabled);

  /**
   * Getters exist only for swipeEnabled, title, body and footer. Item, listener and expanded are
   * readable only inside subclasses.
   */
  public boolean getSwipeEnabled() {
    // Returns the stored flag directly; it is false unless something has assigned it.
    return mSwipeEnabled;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setItem(LifecycleCallback item);

  public abstract void setTitle(String title);

  public String getTitle() {
    // Returns mTitle as stored, null unless assigned; getBody and getFooter behave the same way
    // for their fields.
    return mTitle;
  }

  public abstract void setBody(String body);

  public String getBody() {
    return mBody;
  }

  public abstract void setFooter(String footer);

  public String getFooter() {
    return mFooter;
  }

  public abstract void setListener(ActivityState listener);

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation as the other inflate helpers: the default DataBindingComponent is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload; the component is passed straight to inflateInternal together with root
    // and attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, 2131558640, root, attachToRoot, component);
  }
}
