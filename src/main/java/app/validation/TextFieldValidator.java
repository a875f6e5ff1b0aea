/*
 * Validates one Android text field against numeric rule codes supplied by a ValidationRules object
 * and shows the result on the field. applyRules copies the settings and, when listening is
 * requested, registers this object as the field's TextWatcher. checkValidity runs the transforms
 * (trim, lower case), then validate, which evaluates every rule and switches the field between its
 * default and error background and end drawable. If a check fails, the watcher is attached so each
 * later edit re-runs validate; afterTextChanged detaches it again once the text passes, unless
 * listening should continue.
 */
package app.validation;

import android.graphics.drawable.Drawable;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;

public final class TextFieldValidator implements TextWatcher {
    public static final Factory factory = new Factory(null);
    private static final Regex EMAIL_PATTERN = new Regex("^[_A-Za-z0-9-+-.]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    /**
     * Rule codes run by validate: 0 not empty, 1 email, 2 minimum length, 3 name text, 5 phone, 6
     * matches confirmView, 7 card number; any other code is ignored.
     */
    private List<Integer> validations;
    /**
     * Transform codes run in list order by applyTransforms: 10 trims, 11 lower-cases; other codes
     * are ignored.
     */
    private List<Integer> transforms;
    /**
     * Passed as the end compound drawable resource on failure; 0 turns the drawable handling off.
     */
    private int endDrawableWidth;
    private boolean keepListening;
    private TextView textView;
    /**
     * Set once checkValidity has attached the watcher after a failure, so later failing checks do
     * not attach it again.
     */
    private boolean dirty;
    private int errorBackgroundRes;
    /**
     * Captured when the error background is configured, so a valid result can restore the original
     * look.
     */
    private Drawable defaultBackground;
    /**
     * Field whose text rule 6 compares against.
     */
    private TextView confirmView;

    public TextFieldValidator(TextView textView) {
        this.textView = textView;
    }


    /**
     * setText inside each transform notifies attached TextWatchers, so while this validator is
     * listening every transform also re-runs validate.
     */
    private void applyTransforms() {
        List<Integer> list = this.transforms;

        if (list != null && !list.isEmpty() && (this.textView != null) && (this.textView.getText() != null)) {
            for (int i : list) {
                if (i != 10) {
                    if (i == 11) {
                        this.textView = toLowerCaseText(this.textView);
                    }
                } else {
                    this.textView = trimText(this.textView);
                }
            }
        }
    }

    /**
     * Lower-cases with the device's default locale.
     */
    private TextView toLowerCaseText(TextView textView) {
        if (textView != null) {
            String lowerCase = String.valueOf(textView.getText()).toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            textView.setText(lowerCase);
        }
        return textView;
    }

    /**
     * Strips leading and trailing characters whose code is at most 32 (space and control
     * characters). An empty or all-blank text becomes "".
     */
    private TextView trimText(TextView textView) {
        if (textView != null) {
            String valueOf = String.valueOf(textView.getText());
            int length = valueOf.length() - 1;
            boolean count = false;
            int length2 = 0;
            while (length2 <= length) {
                // The scan has two phases. While count is false, it checks the front index and
                // advances it past blanks. Once a non-blank character is found, it checks the back
                // index and moves it left until a non-blank ends the loop.
                boolean isWhitespace = Intrinsics.compare(valueOf.charAt(!count ? length2 : length), 32) <= 0;
                if (!count) {
                    if (!isWhitespace) {
                        count = true;
                    } else {
                        length2++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    length--;
                }
            }
            // Worked example: "  ab " gives a start of 2 and an end of 3, so the text becomes
            // "ab".
            textView.setText(valueOf.subSequence(length2, length + 1).toString());
        }
        return textView;
    }

    /**
     * Clears all four compound drawables, not only the end one.
     */
    private void clearDrawables() {
        TextView textView = this.textView;
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * There is no early exit: every rule is evaluated before the background and end drawable are
     * updated to match the combined result.
     */
    private boolean validate() {
        List<Integer> list = this.validations;
        if (list == null || list.isEmpty()) {
            return true;
        }
        // every rule must pass for the field to be valid
        boolean isValid = true;
        for (int i : list) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i == 5) {
                                if (!isPhoneNumber(this.textView)) {
                                    isValid = false;
                                }
                            } else if (i == 6) {
                                if (!matchesConfirm(this.textView)) {
                                    isValid = false;
                                }
                            } else if (i == 7) {
                                if (!isValidCreditCard(this.textView)) {
                                    isValid = false;
                                }
                            }
                        } else if (!isValidNameText(this.textView)) {
                            isValid = false;
                        }
                    } else if (!hasMinLength(this.textView)) {
                        isValid = false;
                    }
                } else if (!isValidEmail(this.textView)) {
                    isValid = false;
                }
            } else if (!isNotEmpty(this.textView)) {
                isValid = false;
            }
        }
        if (isValid) {
            if (this.defaultBackground != null) {
                TextView textView = this.textView;
                Intrinsics.checkNotNull(textView);
                textView.setBackground(this.defaultBackground);
            }
            if (this.endDrawableWidth != 0) {
                clearDrawables();
            }
        } else {
            // The error background is applied only if a nonzero resource was given in the rules.
            if (this.errorBackgroundRes != 0) {
                TextView textView2 = this.textView;
                Intrinsics.checkNotNull(textView2);
                TextView textView3 = this.textView;
                Intrinsics.checkNotNull(textView3);
                textView2.setBackground(ContextCompat.getDrawable(textView3.getContext(), this.errorBackgroundRes));
            }
            if (this.endDrawableWidth != 0) {
                applyEndDrawable();
            }
        }
        return isValid;
    }

    /**
     * Only a nonzero resource stores the error background and snapshots the current background, so
     * the snapshot is taken before any error styling has replaced it.
     */
    private void setErrorBackground(int i) {
        if (i != 0) {
            this.errorBackgroundRes = i;
            TextView textView = this.textView;
            this.defaultBackground = textView != null ? textView.getBackground() : null;
        }
    }

    private void applyEndDrawable() {
        TextView textView = this.textView;
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.endDrawableWidth, 0);
        }
    }

    /**
     * Adds the decimal digits, e.g. 16 gives 7, which turns a doubled digit back into a single
     * digit for the check below. Zero and negative input return 0.
     */
    private int digitSum(int i) {
        int i3 = 0;
        while (i > 0) {
            i3 += i % 10;
            i /= 10;
        }
        return i3;
    }

    private boolean isValidEmail(TextView view) {
        return EMAIL_PATTERN.matches(String.valueOf(view != null ? view.getText() : null));
    }

    private boolean matchesConfirm(TextView view) {
        String valueOf = String.valueOf(view != null ? view.getText() : null);
        TextView textView = this.confirmView;
        return Intrinsics.areEqual(valueOf, String.valueOf(textView != null ? textView.getText() : null));
    }

    // Luhn check for a 15-digit card number
    private boolean isValidCreditCard(TextView textView) {
        try {
            if (String.valueOf(textView != null ? textView.getText() : null).length() != 15) {
                return false;
            }
            long parseLong = Long.parseLong(String.valueOf(textView != null ? textView.getText() : null));
            int i = 0;
            // Digits are taken from the right. The rightmost digit sits at position 15 (odd) and
            // is counted once; the next one at position 14 is doubled, and so on alternately.
            for (int position = 15; position > 0; position--) {
                i += digitSum(((position % 2 == 0) ? 2 : 1) * ((int) (parseLong % ((long) 10))));
                parseLong /= (long) 10;
            }
            // A total of zero is rejected as well, so fifteen zeros do not pass.
            return i % 10 == 0 && i != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean isNotEmpty(TextView view) {
        return !Intrinsics.areEqual(String.valueOf(view != null ? view.getText() : null), "");
    }

    /**
     * Requires at least 6 characters.
     */
    private boolean hasMinLength(TextView view) {
        return String.valueOf(view != null ? view.getText() : null).length() >= 6;
    }

    private boolean isPhoneNumber(TextView view) {
        // Delegates the format check to the platform's global phone number test.
        return PhoneNumberUtils.isGlobalPhoneNumber(String.valueOf(view != null ? view.getText() : null));
    }

    private boolean isValidNameText(TextView view) {
        // Limits the text to the listed character class and to at most 45 characters.
        return new Regex("^[A-z @0-9-!_.]*$").matches(String.valueOf(view != null ? view.getText() : null)) && String.valueOf(view != null ? view.getText() : null).length() <= 45;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        if (validate()) {
            if (!this.keepListening) {
                TextView textView = this.textView;
                if (textView != null) {
                    textView.removeTextChangedListener(this);
                }
            }
            this.dirty = this.keepListening;
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    /**
     * Returns true when there is no field or no rules. Otherwise it transforms the text, validates
     * it, and on a failure arms live re-validation of the field.
     */
    public final boolean checkValidity() {
        TextView textView = this.textView;
        if (textView == null) {
            return true;
        }
        List<Integer> list = this.validations;
        if (list == null || list.size() == 0) {
            return true;
        }
        applyTransforms();
        boolean validate = validate();
        if (!validate && !this.dirty) {
            this.dirty = true;
            TextView current = this.textView;
            if (current != null) {
                current.addTextChangedListener(this);
            }
        }
        return validate;
    }

    public final TextFieldValidator applyRules(ValidationRules settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");

        // These are the same list objects the rules object holds, so later add*Rule calls on it
        // also affect this validator.
        this.transforms = settings.getTransforms();
        this.validations = settings.getValidations();
        this.endDrawableWidth = settings.getDrawableWidth();
        setErrorBackground(settings.getErrorBackgroundRes());
        this.confirmView = settings.getTextView();
        settings.getCallback();

        boolean keepListening = settings.getKeepListening();
        this.keepListening = keepListening;

        // Listening mode attaches the watcher immediately, so the field is validated on every edit
        // from the start.
        if (keepListening) {
            TextView textView = this.textView;
            if (textView != null) {
                textView.addTextChangedListener(this);
            }
        }
        return this;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
