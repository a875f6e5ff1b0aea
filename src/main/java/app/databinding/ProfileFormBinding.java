/*
 * Holds the views of a profile form (a header, three text inputs, progress and error areas, a save
 * button, a consent card and footer texts) and the values bound into it: a FormListener and
 * several Boolean flags. Subclasses implement the abstract setters. firstScreen is set directly in
 * this class, and autoSave, notifications, marketing and newsletter have plain getters. The static
 * inflate methods build an instance from one fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import form.FormListener;

public abstract class ProfileFormBinding extends ViewDataBinding {

  /**
   * HeaderView is used without an import, so it resolves within this package.
   */
  public final HeaderView toolbar;

  public final AppCompatEditText nameInput;

  public final AppCompatEditText emailInput;

  public final AppCompatEditText phoneInput;

  public final LinearLayoutCompat formContainer;

  public final ConstraintLayout rootLayout;

  public final FrameLayout progressContainer;

  public final LinearLayoutCompat buttonRow;

  public final AppCompatTextView errorText;

  public final AppCompatButton saveButton;

  public final CardView consentCard;

  public final AppCompatCheckBox consentCheckBox;

  public final AppCompatTextView footerText;

  public final AppCompatTextView linkText;

  public final LinearLayoutCompat bottomBar;

  /**
   * Named profile but typed as FormListener, and set through the abstract setProfile.
   */
  protected FormListener profile;

  /**
   * The flags are boxed Booleans, so each one is null until assigned; callers of the getters must
   * handle null.
   */
  protected Boolean autoSave;

  protected Boolean notifications;

  protected Boolean marketing;

  protected Boolean newsletter;

  protected Boolean darkMode;

  protected Boolean firstScreen;

  protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView toolbar, AppCompatEditText nameInput, AppCompatEditText emailInput,
      AppCompatEditText phoneInput, LinearLayoutCompat formContainer,
      ConstraintLayout rootLayout, FrameLayout progressContainer, LinearLayoutCompat buttonRow,
      AppCompatTextView errorText, AppCompatButton saveButton, CardView consentCard,
      AppCompatCheckBox consentCheckBox, AppCompatTextView footerText, AppCompatTextView linkText,
      LinearLayoutCompat bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.formContainer = formContainer;
    this.rootLayout = rootLayout;
    this.progressContainer = progressContainer;
    this.buttonRow = buttonRow;
    this.errorText = errorText;
    this.saveButton = saveButton;
    this.consentCard = consentCard;
    this.consentCheckBox = consentCheckBox;
    this.footerText = footerText;
    this.linkText = linkText;
    this.bottomBar = bottomBar;
  }

  public abstract void setProfile(FormListener profile);

  /**
   * The layout binds no view to firstScreen; the value is only kept.
   */
  public void setFirstScreen(Boolean firstScreen) {
    this.firstScreen = firstScreen;
  }

  public abstract void setAutoSave(Boolean autoSave);

  /**
   * Returns the stored value as is, which is null before any setAutoSave.
   */
  public Boolean getAutoSave() {
    return autoSave;
  }

  public abstract void setNotifications(Boolean notifications);

  public Boolean getNotifications() {
    return notifications;
  }

  public abstract void setMarketing(Boolean marketing);

  public Boolean getMarketing() {
    return marketing;
  }

  /**
   * Takes a keyboardVisible value for which this class declares no field; the subclass decides
   * where it goes.
   */
  public abstract void setKeyboardVisible(Boolean keyboardVisible);

  /**
   * Returns the stored value; no method in this class assigns newsletter, so it stays null unless
   * a subclass writes the field.
   */
  public Boolean getNewsletter() {
    return newsletter;
  }

  public abstract void setDarkMode(Boolean darkMode);

  public static ProfileFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every instance wraps the same layout, whose resource id is fixed here.
    return ViewDataBinding.inflateInternal(inflater, 2131558537, root, attachToRoot, component);
  }
}
