package countrypicker;

/**
 * The personal info form behind the country picker layout: the name field changed, or the
 * continue button was clicked.
 */
public interface CountryPickerPresenter {
    void onTextChanged();

    void onSubmit();
}
