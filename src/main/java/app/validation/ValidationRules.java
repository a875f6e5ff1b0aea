/*
 * Builds the configuration that TextFieldValidator.applyRules reads: ordered lists of numeric
 * validation and transform codes, plus display settings and a keep-listening flag. The add methods
 * append codes and return this, so calls can be chained. Factory.copyOf and the copy constructor
 * make an independent copy of the lists.
 */
package app.validation;

import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ValidationRules {
    public static final Factory factory = new Factory(null);
    private final List<Integer> transforms;
    private final List<Integer> validations;
    private int drawableWidth;
    private int errorBackgroundRes;
    private boolean keepListening;
    private TextView textView;

    public static final class Factory {
        private Factory() {
        }

        public final ValidationRules copyOf(ValidationRules rules) {
            Intrinsics.checkNotNullParameter(rules, "rules");
            return new ValidationRules(rules);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ValidationRules() {
        this.transforms = new ArrayList();
        this.validations = new ArrayList();
    }

    /**
     * Copies the two lists into new ArrayLists along with errorBackgroundRes and keepListening.
     * drawableWidth and textView start out at their defaults instead of being copied.
     */
    public ValidationRules(ValidationRules rules) {
        Intrinsics.checkNotNullParameter(rules, "rules");
        this.transforms = new ArrayList();
        this.validations = new ArrayList();
        this.transforms.addAll(rules.getTransforms());
        this.validations.addAll(rules.getValidations());
        this.errorBackgroundRes = rules.errorBackgroundRes;
        this.keepListening = rules.getKeepListening();
    }

    public final ValidationRules addEmailRule() {
        // Code 1 is the email pattern check. Adding a code twice makes the validator run that
        // check twice.
        this.validations.add(1);
        return this;
    }

    public final ValidationRules addNotEmptyRule() {
        this.validations.add(0);
        return this;
    }

    public final ValidationRules addMinLengthRule() {
        // Code 2 requires at least 6 characters.
        this.validations.add(2);
        return this;
    }

    public final ValidationRules addTrimRule() {
        // Code 10 trims leading and trailing blanks before validation.
        this.transforms.add(10);
        return this;
    }

    public final int getErrorBackgroundRes() {
        return this.errorBackgroundRes;
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public final int getDrawableWidth() {
        return this.drawableWidth;
    }

    public final List<Integer> getTransforms() {
        // Returns the live list rather than a copy.
        return this.transforms;
    }

    public final ValidationCallback getCallback() {
        return null;
    }

    public final List<Integer> getValidations() {
        return this.validations;
    }

    public final boolean getKeepListening() {
        return this.keepListening;
    }
}
