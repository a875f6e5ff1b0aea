/*
 * Holds the views of a sign-in screen (a remember checkbox, many labels and texts, two buttons, a
 * scroll view, an info card and an included header binding) and the values bound into them. A
 * NavigationListener, four strings and a loading flag come in through abstract setters that a
 * subclass implements; the constructor only stores each view in a final field. The static inflate
 * methods build an instance from one fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import navigation.NavigationListener;

public abstract class SignInBinding extends ViewDataBinding {

  public final AppCompatCheckBox rememberCheckBox;

  public final AppCompatTextView emailLabel;

  public final AppCompatTextView passwordLabel;

  public final AppCompatTextView forgotLabel;

  public final AppCompatTextView signUpLabel;

  public final AppCompatTextView termsLabel;

  public final AppCompatButton signInButton;

  public final ConstraintLayout formContainer;

  public final AppCompatTextView errorText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView captionText;

  public final AppCompatTextView socialText;

  public final AppCompatTextView dividerText;

  public final AppCompatTextView helpText;

  /**
   * Binding of the included header layout, which holds its own views and its own pending work.
   */
  public final ToggleRowBinding headerBinding;

  public final ScrollView scrollView;

  public final AppCompatButton secondaryButton;

  public final AppCompatTextView footerLabel;

  public final AppCompatTextView versionText;

  public final AppCompatTextView copyrightText;

  public final CardView infoCard;

  public final AppCompatTextView bottomText;

  /**
   * Named viewModel but typed as NavigationListener, and set through setViewModel.
   */
  protected NavigationListener viewModel;

  /**
   * Held as plain strings, each with its own abstract setter, so any one can change without
   * touching the others.
   */
  protected String headerText;

  protected String titleText;

  protected String subtitleText;

  protected String buttonText;

  /**
   * A primitive boolean, so it reads false until setLoading runs, whereas a boxed flag would start
   * as null.
   */
  protected boolean loading;

  /**
   * Takes its 22 views in the order the fields are declared; swapping two arguments of the same
   * type would still compile but would store the wrong view in a field.
   */
  protected SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox rememberCheckBox, AppCompatTextView emailLabel,
      AppCompatTextView passwordLabel, AppCompatTextView forgotLabel,
      AppCompatTextView signUpLabel, AppCompatTextView termsLabel, AppCompatButton signInButton,
      ConstraintLayout formContainer, AppCompatTextView errorText, AppCompatTextView hintText,
      AppCompatTextView captionText, AppCompatTextView socialText, AppCompatTextView dividerText,
      AppCompatTextView helpText, ToggleRowBinding headerBinding, ScrollView scrollView,
      AppCompatButton secondaryButton, AppCompatTextView footerLabel, AppCompatTextView versionText,
      AppCompatTextView copyrightText, CardView infoCard, AppCompatTextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rememberCheckBox = rememberCheckBox;
    this.emailLabel = emailLabel;
    this.passwordLabel = passwordLabel;
    this.forgotLabel = forgotLabel;
    this.signUpLabel = signUpLabel;
    this.termsLabel = termsLabel;
    this.signInButton = signInButton;
    this.formContainer = formContainer;
    this.errorText = errorText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.socialText = socialText;
    this.dividerText = dividerText;
    this.helpText = helpText;
    this.headerBinding = headerBinding;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.footerLabel = footerLabel;
    this.versionText = versionText;
    this.copyrightText = copyrightText;
    this.infoCard = infoCard;
    this.bottomText = bottomText;
  }

  public abstract void setViewModel(NavigationListener viewModel);

  public abstract void setHeaderText(String headerText);

  public abstract void setTitleText(String titleText);

  public abstract void setSubtitleText(String subtitleText);

  public abstract void setButtonText(String buttonText);

  public abstract void setLoading(boolean loading);

  /**
   * attachToRoot follows LayoutInflater: when it is false, root only supplies layout parameters
   * and the view stays detached.
   */
  public static SignInBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout resource id is fixed, so each instance wraps the same layout.
    return ViewDataBinding.inflateInternal(inflater, 2131558511, root, attachToRoot, component);
  }
}
