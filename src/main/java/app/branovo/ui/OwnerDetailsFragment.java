/*
 * Edits the owner contact details of the case object held by TheftReportHolder. onViewCreated
 * marks every field valid, copies the stored values into the inputs and validates them. onResume
 * seeds and observes the country picker, whose changes refresh the phone and postal code hints. As
 * ErrorListener, onDetail revalidates one field. onIgnore is also reached from the done key: it
 * validates, writes the inputs back into the case, pops the back stack and reports
 * FormType.UserForm to the static listener set by Factory.
 */
package app.branovo.ui;

import app.databinding.FormBinding;


import app.data.lookup.CountryLookupTables;
import app.data.lookup.TheftReportHolder;

import app.bike3.ErrorListener;
import app.bike3.ResultCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.common.utils.UiUtils;

import com.privalio.drarorio.sdk.data.BranoVo;
import com.hbb20.CountryPickerView;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.base2.BaseFragment;

import app.ride.events.ContactField;
import app.ride.events.FormType;

public final class OwnerDetailsFragment extends BaseFragment<Object> implements ErrorListener {

    public static final Factory Factory = new Factory(null);

    /**
     * Static, so every instance shares it and the framework can re-create this fragment in the
     * same process without losing it. It is not kept in the arguments bundle, and each newInstance
     * call overwrites it.
     */
    private static ResultCallback savedListener;

    /**
     * Created in onCreateView and never cleared here; every method reads it behind a null check.
     */
    private FormBinding binding;

    public static final void setSavedListener(ResultCallback listener) {
        savedListener = listener;
    }

    /**
     * Handles a picker selection. The phone hint is looked up with the alpha-2 code upper-cased
     * under Locale.ROOT, and the postal hint with the code as returned, so a code "de" looks up
     * "DE" and "de". A null country, code, binding or picker leaves both hints unchanged.
     */
    private static final Unit onResume$lambda$7$lambda$6(OwnerDetailsFragment this$0, com.hbb20.countrypicker.models.CPCountry it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FormBinding binding = this$0.binding;
        if (binding != null && binding.countryPicker != null) {
            if (it != null) {
                String code = it.getAlpha2();
                if (code != null) {
                    String upperCode = code.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCode, "toUpperCase(...)");
                    this$0.updatePhoneHint(upperCode);
                }
            }

            if (it != null) {
                String code = it.getAlpha2();
                if (code != null) {
                    this$0.updatePostalCodeHint(code);
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * The done key on the attached input submits the whole form through onIgnore. Returning true
     * consumes that action; any other action is left to default handling.
     */
    private static final boolean onViewCreated$lambda$9$lambda$8(OwnerDetailsFragment this$0, TextView v, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            this$0.onIgnore();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies stored values into the inputs and leaves an input untouched when its value is null.
     * The field mapping must mirror saveFormToBranoVo so values survive a save and reload.
     */
    private final void populateFields() {
        TheftReportHolder holder = TheftReportHolder.INSTANCE;
        BranoVo tcase = holder.getBranoVo();
        FormBinding binding = this.binding;
        if (binding != null) {
            // The stored country also drives both hints directly here, because the picker observer
            // is only registered later, in onResume.
            binding.countryPicker.getCpViewHelper().setCountryForNameCode(tcase.getOwnerCountry());
            String value = tcase.getOwnerCountry();
            if (value != null) {
                this.updatePostalCodeHint(value);
                this.updatePhoneHint(value);
            }

            // Mapping used here and when saving: dobInput holds the owner name, genderInput the
            // phone, lastNameInput the email, cityInput the postal code and emailInput the city.
            // nameInput and zipInput show the holder's report link and report number.
            if (tcase.getOwnerName() != null) {
                binding.dobInput.setText(tcase.getOwnerName());
            }

            if (tcase.getOwnerPhone() != null) {
                binding.genderInput.setText(tcase.getOwnerPhone());
            }

            if (tcase.getOwnerEmail() != null) {
                binding.lastNameInput.setText(tcase.getOwnerEmail());
            }

            if (tcase.getOwnerPostalCode() != null) {
                binding.cityInput.setText(tcase.getOwnerPostalCode());
            }

            if (tcase.getOwnerCity() != null) {
                binding.emailInput.setText(tcase.getOwnerCity());
            }

            if (holder.getReportLink() != null) {
                binding.nameInput.setText(holder.getReportLink());
            }

            if (holder.getReportNumber() != null) {
                binding.zipInput.setText(holder.getReportNumber());
            }
        }
    }

    /**
     * Sets all seven validity flags to true, so no error shows until a validation runs.
     * onViewCreated calls it before validateAll, which leaves the flags as they are while
     * validation is off.
     */
    private final void markFieldsValid() {
        FormBinding binding = this.binding;
        if (binding != null) {
            binding.setZipValid(true);
            binding.setNameValid(true);
            binding.setCityValid(true);
            binding.setEmailValid(true);
            binding.setGenderValid(true);
            binding.setDobValid(true);
            binding.setPhoneValid(true);
        }
    }

    /**
     * Writes every input back into the case object and the holder. Blank inputs become null,
     * except the report number and link, which are stored as the input's text, so an empty input
     * gives an empty string.
     */
    private final void saveFormToBranoVo() {
        FormBinding binding = this.binding;
        if (binding != null) {
            BranoVo tcase = TheftReportHolder.INSTANCE.getBranoVo();

            String postalCode = null;
            Editable postalCodeText = binding.cityInput.getText();
            // Postal code and phone lose every whitespace character, not only the ends: " 12 34 "
            // is stored as "1234".
            if (postalCodeText != null && !StringsKt.isBlank(postalCodeText)) {
                Editable currentPostalCode = binding.cityInput.getText();
                if (currentPostalCode != null) {
                    CharSequence postalCodeChars = currentPostalCode.toString();
                    StringBuilder destination = new StringBuilder();
                    for (int i = 0; i < postalCodeChars.length(); i++) {
                        char element = postalCodeChars.charAt(i);
                        if (!CharsKt.isWhitespace(element)) {
                            destination.append(element);
                        }
                    }
                    postalCode = destination.toString();
                    Intrinsics.checkNotNullExpressionValue(postalCode, "toString(...)");
                }
            }
            tcase.setOwnerPostalCode(postalCode);

            String phone = null;
            Editable phoneText = binding.genderInput.getText();
            if (phoneText != null && !StringsKt.isBlank(phoneText)) {
                Editable currentPhone = binding.genderInput.getText();
                if (currentPhone != null) {
                    CharSequence phoneChars = currentPhone.toString();
                    StringBuilder destination = new StringBuilder();
                    for (int i = 0; i < phoneChars.length(); i++) {
                        char element = phoneChars.charAt(i);
                        if (!CharsKt.isWhitespace(element)) {
                            destination.append(element);
                        }
                    }
                    phone = destination.toString();
                    Intrinsics.checkNotNullExpressionValue(phone, "toString(...)");
                }
            }
            tcase.setOwnerPhone(phone);

            // Email, city and name keep their text as typed, including surrounding spaces.
            String email = null;
            Editable emailText = binding.lastNameInput.getText();
            if (emailText != null && !StringsKt.isBlank(emailText)) {
                Editable currentEmail = binding.lastNameInput.getText();
                if (currentEmail != null) {
                    email = currentEmail.toString();
                }
            }
            tcase.setOwnerEmail(email);

            // Stores the picker's current alpha-2 code, or null when nothing is selected.
            com.hbb20.countrypicker.models.CPCountry country = (com.hbb20.countrypicker.models.CPCountry) binding.countryPicker.getCpViewHelper().getSelectedCountry().getValue();
            tcase.setOwnerCountry(country != null ? country.getAlpha2() : null);

            String city = null;
            Editable cityText = binding.emailInput.getText();
            if (cityText != null && !StringsKt.isBlank(cityText)) {
                Editable currentCity = binding.emailInput.getText();
                if (currentCity != null) {
                    city = currentCity.toString();
                }
            }
            tcase.setOwnerCity(city);

            String address;
            Editable street = binding.zipInput.getText();
            Editable houseNumber;
            // The address is the zipInput text, a space and the nameInput text, built only when
            // both are non-blank. "Main St" and "5" give "Main St 5"; if either is blank the
            // address becomes null.
            if (street != null && !StringsKt.isBlank(street) && (houseNumber = binding.nameInput.getText()) != null
                    && !StringsKt.isBlank(houseNumber)) {
                address = binding.zipInput.getText() + " " + binding.nameInput.getText();
            } else {
                address = null;
            }
            tcase.setOwnerAddress(address);

            String name = null;
            Editable nameText = binding.dobInput.getText();
            if (nameText != null && !StringsKt.isBlank(nameText)) {
                Editable currentName = binding.dobInput.getText();
                if (currentName != null) {
                    name = currentName.toString();
                }
            }
            tcase.setOwnerName(name);

            // The same two inputs are also saved raw as report number and report link, and
            // populateFields reads those back into them.
            TheftReportHolder holder = TheftReportHolder.INSTANCE;
            holder.setReportNumber(String.valueOf(binding.zipInput.getText()));
            holder.setReportLink(String.valueOf(binding.nameInput.getText()));
        }
    }

    /**
     * Sets the phone input hint to a plus sign followed by the dial code CountryLookupTables gives
     * for the code. If the table maps it to "49", the hint reads "+49". A code missing from the
     * table keeps the previous hint.
     */
    private final void updatePhoneHint(String ccReceived) {
        String dialCode = (String) CountryLookupTables.getDialCodes().get(ccReceived);
        if (dialCode != null) {
            FormBinding binding = this.binding;
            if (binding != null) {
                TextView textView = binding.genderInput;
                if (textView != null) {
                    textView.setHint("+" + dialCode);
                }
            }
        }

    }

    /**
     * Shows the table's postal code format for the country as the postal input hint; a code
     * missing from the table keeps the old hint.
     */
    private final void updatePostalCodeHint(String ccReceived) {
        String postalCodeFormat = (String) CountryLookupTables.getPostalCodeFormats().get(ccReceived);
        if (postalCodeFormat != null) {
            FormBinding binding = this.binding;
            if (binding != null) {
                TextView textView = binding.cityInput;
                if (textView != null) {
                    textView.setHint(postalCodeFormat);
                }
            }
        }

    }

    /**
     * Non-blank emailInput text, which holds the city, sets the email flag; whitespace-only text
     * counts as missing.
     */
    private final void validateCity() {
        FormBinding binding = this.binding;
        if (binding != null) {
            boolean valid = false;
            if (binding != null) {
                AppCompatEditText input = binding.emailInput;
                if (input != null) {
                    Editable text = input.getText();
                    if (text != null && !StringsKt.isBlank(text)) {
                        valid = true;
                    }
                }
            }

            binding.setEmailValid(valid);
        }
    }

    /**
     * Checks lastNameInput, which holds the email, and sets both the name flag and the nameLabel
     * text. An empty input and a malformed one each get their own message format, and both insert
     * the lowercased field label.
     */
    private final void validateEmail() {
        FormBinding binding = this.binding;
        if (binding != null) {
            Editable email = binding.lastNameInput.getText();
            binding.setNameValid(!(email == null || StringsKt.isBlank(email)));

            Editable currentEmail = binding.lastNameInput.getText();
            if (currentEmail != null && !StringsKt.isBlank(currentEmail)) {
                Regex emailPattern = new Regex("^[_A-Za-z0-9-+-.]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
                String emailAddress = String.valueOf(binding.lastNameInput.getText());
                if (!emailPattern.matches(emailAddress)) {
                    binding.setNameValid(false);
                    TextView nameLabel = binding.nameLabel;
                    String template = getString(2131952443);
                    Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                    String fieldName = getString(2131952258);
                    Intrinsics.checkNotNullExpressionValue(fieldName, "getString(...)");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    String lowerFieldName = fieldName.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerFieldName, "toLowerCase(...)");
                    nameLabel.setText(String.format(template, new Object[]{lowerFieldName}));
                    // Returning here keeps the flag false; the line below runs only for a matching
                    // address.
                    return;
                }
                binding.setNameValid(true);
            } else {
                binding.setNameValid(false);
                TextView nameLabel = binding.nameLabel;
                String template = getString(2131952268);
                Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                String fieldName = getString(2131952258);
                Intrinsics.checkNotNullExpressionValue(fieldName, "getString(...)");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String lowerFieldName = fieldName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerFieldName, "toLowerCase(...)");
                nameLabel.setText(String.format(template, new Object[]{lowerFieldName}));
            }
        }
    }

    /**
     * Runs only while BranoVoReviewFragment enables validation; otherwise every flag keeps its
     * current value.
     */
    private final void validateAll() {
        if (BranoVoReviewFragment.Companion.isValidationEnabled()) {
            this.validateName();
            this.validateEmail();
            this.validatePhone();
            this.validateHouseNumber();
            this.validateStreet();
            this.validateCity();
            this.validatePostalCode();
        }
    }

    /**
     * nameInput, whose text also becomes the report link, sets the dob flag when non-blank.
     */
    private final void validateHouseNumber() {
        FormBinding binding = this.binding;
        if (binding != null) {
            boolean valid = false;
            if (binding != null) {
                AppCompatEditText input = binding.nameInput;
                if (input != null) {
                    Editable text = input.getText();
                    if (text != null && !StringsKt.isBlank(text)) {
                        valid = true;
                    }
                }
            }

            binding.setDobValid(valid);
        }
    }

    /**
     * dobInput, which holds the owner name, sets the gender flag when non-blank.
     */
    private final void validateName() {
        FormBinding binding = this.binding;
        if (binding != null) {
            boolean valid = false;
            if (binding != null) {
                AppCompatEditText input = binding.dobInput;
                if (input != null) {
                    Editable text = input.getText();
                    if (text != null && !StringsKt.isBlank(text)) {
                        valid = true;
                    }
                }
            }

            binding.setGenderValid(valid);
        }
    }

    /**
     * genderInput, which holds the phone, sets the city flag when non-blank.
     */
    private final void validatePhone() {
        FormBinding binding = this.binding;
        if (binding != null) {
            boolean valid = false;
            if (binding != null) {
                AppCompatEditText input = binding.genderInput;
                if (input != null) {
                    Editable text = input.getText();
                    if (text != null && !StringsKt.isBlank(text)) {
                        valid = true;
                    }
                }
            }

            binding.setCityValid(valid);
        }
    }

    /**
     * cityInput holds the postal code. The zip flag is true for any non-blank text; no check
     * against the hint's format is made.
     */
    private final void validatePostalCode() {
        FormBinding binding = this.binding;
        if (binding != null) {
            Editable postalCode = binding.cityInput.getText();
            binding.setZipValid(!(postalCode == null || StringsKt.isBlank(postalCode)));
            Editable currentPostalCode = binding.cityInput.getText();
            if (currentPostalCode == null || StringsKt.isBlank(currentPostalCode)) {
                binding.setZipValid(false);
            }
        }
    }

    /**
     * zipInput, whose text also becomes the report number, sets the phone flag when non-blank.
     */
    private final void validateStreet() {
        FormBinding binding = this.binding;
        if (binding != null) {
            boolean valid = false;
            if (binding != null) {
                AppCompatEditText input = binding.zipInput;
                if (input != null) {
                    Editable text = input.getText();
                    if (text != null && !StringsKt.isBlank(text)) {
                        valid = true;
                    }
                }
            }

            binding.setPhoneValid(valid);
        }
    }

    /**
     * Clears focus from the activity's focused view, then toggles the soft keyboard through
     * InputMethodManager. requireContext throws if the fragment is no longer attached.
     */
    @Override
    public void onError() {
        Activity activity = this.getActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }
        }

        InputMethodManager imm = (InputMethodManager) this.requireContext().getSystemService("input_method");
        if (imm != null) {
            imm.toggleSoftInput(1, 0);
        }

    }

    /**
     * Inflates without attaching to the container; the fragment manager adds the returned root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FormBinding.inflate(inflater, container, false);

        return this.binding != null ? binding.getRoot() : null;
    }

    /**
     * Revalidates only the field named by the event, and only while validation is enabled. Each
     * case calls the same method that validateAll uses.
     */
    @Override
    public void onDetail(ContactField validationType) {
        Intrinsics.checkNotNullParameter(validationType, "validationType");
        if (!BranoVoReviewFragment.Companion.isValidationEnabled()) {
            return;
        }
        switch (validationType) {
            case City:
                this.validateCity();
                break;
            case Email:
                this.validateEmail();
                break;
            case HouseNumber:
                this.validateHouseNumber();
                break;
            case Phone:
                this.validatePhone();
                break;
            case Name:
                this.validateName();
                break;
            case PostalCode:
                this.validatePostalCode();
                break;
            case Street:
                this.validateStreet();
                break;
            // A ContactField constant without a case here throws instead of being skipped.
            default:
                throw new NoWhenBranchMatchedException();
        }

    }

    /**
     * Leaves the form by popping the back stack, without saving the inputs.
     */
    @Override
    public void onRecover() {
        FragmentManager manager;
        FragmentActivity activity = this.getActivity();
        if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
            manager.popBackStack();
        }

    }

    /**
     * Submit path. Validation and saving run first, so the case object holds the inputs before the
     * previous screen returns. popBackStack is only queued, and the listener then receives
     * FormType.UserForm. With no attached activity the pop is skipped, but the data is still saved
     * and reported.
     */
    @Override
    public void onIgnore() {
        this.validateAll();
        this.saveFormToBranoVo();
        FragmentManager manager;
        FragmentActivity activity = this.getActivity();
        if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
            manager.popBackStack();
        }

        FormBinding binding = this.binding;
        if (binding != null) {
            ResultCallback listener = savedListener;
            if (listener != null) {
                listener.onResult(FormType.UserForm);
            }
        }

    }

    /**
     * Sets the picker from the UiUtils country code when the case has no owner country. It then
     * observes selections for the view lifecycle, refreshing both hints on every change.
     */
    @Override
    public void onResume() {
        super.onResume();
        FormBinding binding = this.binding;
        if (binding != null) {
            CountryPickerView picker = binding.countryPicker;
            if (picker != null) {
                UiUtils utils = UiUtils.INSTANCE;
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String ccReceived = utils.getCountryCode(context);
                // The device country from UiUtils is applied only when the case has no owner
                // country, so a stored choice set in populateFields is not overwritten.
                if (TheftReportHolder.INSTANCE.getBranoVo().getOwnerCountry() == null) {
                    picker.getCpViewHelper().setCountryForNameCode(ccReceived);
                }
                // With the view lifecycle owner, delivery ends when the view is destroyed.
                // LiveData also hands the current selection to the new observer, so the hints
                // refresh right away.
                LiveData selectedCountry = picker.getCpViewHelper().getSelectedCountry();
                LifecycleOwner owner = this.getViewLifecycleOwner();
                OwnerDetailsFragment fragment = this;
                Function1<com.hbb20.countrypicker.models.CPCountry, Unit> function = country -> onResume$lambda$7$lambda$6(fragment, country);
                selectedCountry.observe(owner, new CountrySelectionObserver(function));
            }
        }

    }

    /**
     * Order matters: the listener is bound, every flag is reset to valid, stored values are copied
     * in, and only then does validation run. This way the flags reflect the loaded data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FormBinding binding = this.binding;
        if (binding != null) {
            binding.setListener(this);
        }

        this.markFieldsValid();
        this.populateFields();
        this.validateAll();
        binding = this.binding;
        if (binding != null) {
            // emailInput, which holds the city, gets the done key handler that submits the form.
            TextView input = binding.emailInput;
            if (input != null) {
                OwnerDetailsFragment fragment = this;
                input.setOnEditorActionListener((v, actionId, event) -> onViewCreated$lambda$9$lambda$8(fragment, v, actionId, event));
            }
        }

    }

    /**
     * Creates the fragment and sets the shared static listener. The arguments bundle stays empty,
     * so the listener is the only state passed in.
     */
    public static final class Factory {
        private Factory() {
        }

        public final OwnerDetailsFragment newInstance(ResultCallback savedListener) {
            Intrinsics.checkNotNullParameter(savedListener, "savedListener");
            Bundle bundle = new Bundle();
            this.setListener(savedListener);
            OwnerDetailsFragment fragment = new OwnerDetailsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public final void setListener(ResultCallback savedListener) {
            OwnerDetailsFragment.setSavedListener(savedListener);
        }

        /**
         * Takes an unused marker argument and only delegates to the private constructor, which is
         * how the static instance is built.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
