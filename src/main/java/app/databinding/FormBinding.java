/*
 * Declares the labels, hints and inputs of a personal-details form layout, plus seven validity
 * flags and one listener, leaving the binding logic to a subclass. inflate() inflates the layout
 * through the data binding library and returns the resulting binding, whose constructor receives
 * every view already found in the layout and stores it in a public final field. A subclass
 * implements the abstract setters and decides which views each flag or the listener affects.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;

import app.bike3.ErrorListener;

/**
 * Subclasses must supply all eight setters; the public view fields let callers reach inputs such
 * as emailInput directly.
 */
public abstract class FormBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  public final android.widget.TextView errorText;
  public final androidx.constraintlayout.widget.ConstraintLayout formContainer;
  public final androidx.appcompat.widget.AppCompatEditText emailInput;
  public final androidx.appcompat.widget.AppCompatTextView emailLabel;
  public final android.widget.TextView hintText;
  /**
   * countryPicker is typed as the com.hbb20 library's view, so callers can use that library's API
   * on it directly.
   */
  public final com.hbb20.CountryPickerView countryPicker;
  public final android.widget.TextView phoneHint;
  public final androidx.appcompat.widget.AppCompatTextView nameLabel;
  public final androidx.appcompat.widget.AppCompatTextView nameSubLabel;
  public final androidx.appcompat.widget.AppCompatEditText nameInput;
  public final android.widget.TextView lastNameHint;
  public final androidx.appcompat.widget.AppCompatEditText lastNameInput;
  public final android.widget.TextView dobHint;
  public final androidx.constraintlayout.widget.ConstraintLayout dobContainer;
  public final androidx.appcompat.widget.AppCompatEditText dobInput;
  public final androidx.appcompat.widget.AppCompatTextView dobLabel;
  public final android.widget.TextView genderHint;
  public final androidx.appcompat.widget.AppCompatEditText genderInput;
  public final androidx.appcompat.widget.AppCompatTextView genderLabel;
  public final android.widget.TextView genderSubLabel;
  public final androidx.appcompat.widget.AppCompatTextView cityLabel;
  public final androidx.appcompat.widget.AppCompatEditText cityInput;
  public final androidx.appcompat.widget.AppCompatEditText zipInput;
  public final androidx.appcompat.widget.AppCompatTextView zipLabel;
  public final android.widget.TextView stateHint;
  public final android.widget.TextView countryHint;
  public final android.widget.TextView phoneLabel;
  // vars
  protected boolean emailValid;
  protected boolean nameValid;
  protected boolean dobValid;
  protected boolean genderValid;
  protected boolean cityValid;
  protected boolean zipValid;
  protected boolean phoneValid;
  /**
   * Held in the field country but set through setListener(); the two names refer to the same
   * value.
   */
  protected ErrorListener country;

  /**
   * Uses the default binding component; the deprecated four-argument overload does the actual
   * inflation.
   */
  public static app.databinding.FormBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static app.databinding.FormBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final java.lang.Object bindingComponent) {
    // The layout resource id is fixed here; inflateInternal inflates it and returns the binding as
    // this type.
    return androidx.databinding.ViewDataBinding.<app.databinding.FormBinding>inflateInternal(inflater, 2131558579, root, attachToRoot, bindingComponent);
  }
  /**
   * Each parameter is stored unchanged in the field of the same name.
   */
  protected FormBinding(final java.lang.Object bindingComponent, final android.view.View root_, final int localFieldCount
    , final android.widget.TextView titleText
    , final android.widget.TextView subtitleText
    , final android.widget.TextView errorText
    , final androidx.constraintlayout.widget.ConstraintLayout formContainer
    , final androidx.appcompat.widget.AppCompatEditText emailInput
    , final androidx.appcompat.widget.AppCompatTextView emailLabel
    , final android.widget.TextView hintText
    , final com.hbb20.CountryPickerView countryPicker
    , final android.widget.TextView phoneHint
    , final androidx.appcompat.widget.AppCompatTextView nameLabel
    , final androidx.appcompat.widget.AppCompatTextView nameSubLabel
    , final androidx.appcompat.widget.AppCompatEditText nameInput
    , final android.widget.TextView lastNameHint
    , final androidx.appcompat.widget.AppCompatEditText lastNameInput
    , final android.widget.TextView dobHint
    , final androidx.constraintlayout.widget.ConstraintLayout dobContainer
    , final androidx.appcompat.widget.AppCompatEditText dobInput
    , final androidx.appcompat.widget.AppCompatTextView dobLabel
    , final android.widget.TextView genderHint
    , final androidx.appcompat.widget.AppCompatEditText genderInput
    , final androidx.appcompat.widget.AppCompatTextView genderLabel
    , final android.widget.TextView genderSubLabel
    , final androidx.appcompat.widget.AppCompatTextView cityLabel
    , final androidx.appcompat.widget.AppCompatEditText cityInput
    , final androidx.appcompat.widget.AppCompatEditText zipInput
    , final androidx.appcompat.widget.AppCompatTextView zipLabel
    , final android.widget.TextView stateHint
    , final android.widget.TextView countryHint
    , final android.widget.TextView phoneLabel
  ) {
    // localFieldCount tells the base class how many observable fields the subclass will register.
    super(bindingComponent, root_, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.formContainer = formContainer;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.hintText = hintText;
    this.countryPicker = countryPicker;
    this.phoneHint = phoneHint;
    this.nameLabel = nameLabel;
    this.nameSubLabel = nameSubLabel;
    this.nameInput = nameInput;
    this.lastNameHint = lastNameHint;
    this.lastNameInput = lastNameInput;
    this.dobHint = dobHint;
    this.dobContainer = dobContainer;
    this.dobInput = dobInput;
    this.dobLabel = dobLabel;
    this.genderHint = genderHint;
    this.genderInput = genderInput;
    this.genderLabel = genderLabel;
    this.genderSubLabel = genderSubLabel;
    this.cityLabel = cityLabel;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.zipLabel = zipLabel;
    this.stateHint = stateHint;
    this.countryHint = countryHint;
    this.phoneLabel = phoneLabel;
  }

  /**
   * Each takes a plain boolean, so a flag is always either valid or not; the subclass implements
   * it and decides which views it changes.
   */
  public abstract void setEmailValid(final boolean emailValid);
  public abstract void setNameValid(final boolean nameValid);
  public abstract void setDobValid(final boolean dobValid);
  public abstract void setGenderValid(final boolean genderValid);
  public abstract void setCityValid(final boolean cityValid);
  public abstract void setZipValid(final boolean zipValid);
  public abstract void setPhoneValid(final boolean phoneValid);
  public abstract void setListener(final ErrorListener country);
}
