package app.countrypicker;

/**
 * The personal-info form as its binding sees it: the name text changed, or the form was submitted.
 */
public interface CountryPickerPresenter {
    void onTextChanged();

    void onSubmit();
}
