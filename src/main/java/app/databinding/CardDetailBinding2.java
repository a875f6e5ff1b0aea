/*
 * Declares the typed binding for the fragment_theft_case_actions layout. inflate returns an
 * instance whose public final fields reference every card, label, list and layout in it. State
 * comes in through five abstract setters: an EventSink model and four nullable Boolean visibility
 * flags, which a concrete subclass keeps in the protected fields. The views are fixed at
 * construction and never reassigned, so callers can cache the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.R;
import app.bike3.EventSink;

public abstract class CardDetailBinding2 extends ViewDataBinding {
  /**
   * Target for events from this layout. It is protected so the implementing subclass can read it
   * when building listeners.
   */
  protected EventSink model;

  /**
   * The four visibility flags are boxed Booleans, so each may be null as well as true or false.
   * The subclass decides how null is treated.
   */
  protected Boolean headerVisible;

  protected Boolean footerVisible;

  protected Boolean detailsVisible;

  protected Boolean actionsVisible;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final MaterialCardView primaryCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialCardView secondaryCard;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final CardView legacyCard;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final MaterialCardView fourthCard;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  /**
   * Receives the views in the fixed order the subclass passes them. It only stores them and passes
   * _localFieldCount on to ViewDataBinding.
   */
  protected CardDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      ConstraintLayout cardLayout, MaterialCardView primaryCard, AppCompatTextView titleText,
      MaterialCardView secondaryCard, LinearLayout detailsLayout, AppCompatTextView valueText,
      AppCompatImageView statusIcon, CardView legacyCard,
      MaterialCardView thirdCard, LinearLayout actionsLayout, MaterialCardView fourthCard,
      ConstraintLayout bottomLayout, View separator, AppCompatTextView subtitleText,
      RecyclerView itemsList, MaterialCardView infoCard, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour,
      AppCompatTextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.cardLayout = cardLayout;
    this.primaryCard = primaryCard;
    this.titleText = titleText;
    this.secondaryCard = secondaryCard;
    this.detailsLayout = detailsLayout;
    this.valueText = valueText;
    this.statusIcon = statusIcon;
    this.legacyCard = legacyCard;
    this.thirdCard = thirdCard;
    this.actionsLayout = actionsLayout;
    this.fourthCard = fourthCard;
    this.bottomLayout = bottomLayout;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.itemsList = itemsList;
    this.infoCard = infoCard;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @NonNull
  public static CardDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which makes this the usual way in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Binds to fragment_theft_case_actions. The cast succeeds only if the runtime maps that layout
    // to a subclass of this type.
    return (CardDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theft_case_actions, root, attachToRoot, component);
  }

  /**
   * Each setter accepts null, and each is implemented by the concrete subclass.
   */
  public abstract void setHeaderVisible(@Nullable Boolean headerVisible);

  public abstract void setFooterVisible(@Nullable Boolean footerVisible);

  public abstract void setDetailsVisible(@Nullable Boolean detailsVisible);

  public abstract void setActionsVisible(@Nullable Boolean actionsVisible);

  public abstract void setModel(@Nullable EventSink model);
}
