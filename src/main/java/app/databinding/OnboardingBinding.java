/*
 * Holds the views of an onboarding screen (a page indicator, an animation, a logo, an action card,
 * a next button and a ViewPager2) together with the page data and a finished flag. The constructor
 * keeps each view in a final field, setPages is left to a subclass, and the static inflate methods
 * build an instance from one fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import onboarding.OnboardingPage;

public abstract class OnboardingBinding extends ViewDataBinding {

  public final DotsIndicator pageIndicator;

  public final LottieAnimationView animationView;

  public final AppCompatImageView logoImage;

  public final CardView actionCard;

  public final AppCompatButton nextButton;

  public final ViewPager2 pager;

  protected OnboardingPage pages;

  /**
   * No setter for this flag is declared in this class, so its value is managed by a subclass.
   */
  protected boolean finished;

  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator pageIndicator, LottieAnimationView animationView, AppCompatImageView logoImage,
      CardView actionCard, AppCompatButton nextButton, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.animationView = animationView;
    this.logoImage = logoImage;
    this.actionCard = actionCard;
    this.nextButton = nextButton;
    this.pager = pager;
  }

  public abstract void setPages(OnboardingPage pages);

  public static OnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource id is fixed, so every instance wraps the same layout.
    return ViewDataBinding.inflateInternal(inflater, 2131558589, root, attachToRoot, component);
  }
}
