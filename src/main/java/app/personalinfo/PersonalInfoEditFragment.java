/*
 * Edits the signed-in user's country and name: the country comes from a picker and the name is
 * typed into the binding's phoneInput field. Initial values come from the user held in the global
 * AppStore. Picker changes arrive through a LiveData observer and text changes through
 * onTextChanged, and both re-run hasChanges so the continue button is enabled only when a value
 * differs from the stored user. onSubmit sends the values through AuthManager on an IO thread.
 * Back on the main thread it either dispatches the returned user to the store and pops the back
 * stack, or restores the form through onSaveFailed.
 */
package app.personalinfo;

import app.action.UserState;
import app.actions.AppState;
import app.actions.AppStore;
import app.analytics.Analytics;
import app.api.AuthManager;
import com.hbb20.countrypicker.models.CPCountry;
import app.countrypicker.CountryPickerPresenter;
import app.databinding.CountryPickerBinding;
import app.header.ActionCallbacks;
import org.rekotlin.Store;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.drarorio.sdk.data.User;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PersonalInfoEditFragment extends Fragment implements ActionCallbacks, CountryPickerPresenter {
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    private CountryPickerBinding binding;
    /**
     * Currently selected two-letter country code. It starts as the stored user's country, is
     * replaced whenever the picker reports a selection, and is null when neither source provides
     * one.
     */
    private String country;
    /**
     * Button text saved by onSubmit while the button is blanked, and put back by onSaveFailed.
     */
    private CharSequence continueLabel;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PersonalInfoEditFragment newInstance() {
            return new PersonalInfoEditFragment();
        }
    }

    /**
     * Reads the store when the fragment is constructed, so the initial country is that of the user
     * stored at creation time, not when the view appears.
     */
    public PersonalInfoEditFragment() {
        User value = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
        this.country = value != null ? value.getCountry() : null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        CountryPickerBinding inflate = CountryPickerBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        return null;
    }

    /* Reports this screen to analytics. */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.INSTANCE.trackScreen("personalInformationEdit");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CountryPickerBinding countryPickerBinding = this.binding;
        if (countryPickerBinding != null) {
            countryPickerBinding.setPresenter(this);
            countryPickerBinding.headerLayout.setModel(this);
            countryPickerBinding.headerLayout.rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100773));
            User value = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
            if (value != null) {
                String country2 = value.getCountry();
                if (country2 != null) {
                    // Seeds the picker with the stored country code so the form opens on the
                    // current values.
                    countryPickerBinding.countryPicker.getCpViewHelper().setCountryForNameCode(country2);
                }
            }
            User value2 = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
            if (value2 != null) {
                String name = value2.getName();
                if (name != null) {
                    // The stored name goes into phoneInput, and hasChanges later compares that
                    // field's text against the same stored name.
                    countryPickerBinding.phoneInput.setText(name);
                }
            }
            // Observing with the view lifecycle owner stops delivery when the view is destroyed,
            // and a recreated view registers a fresh observer instead of stacking one on the
            // fragment.
            countryPickerBinding.countryPicker.getCpViewHelper().getSelectedCountry().observe(getViewLifecycleOwner(), new FunctionObserver<CPCountry>(countryPick -> onCountryChanged(this, countryPick)));
        }
    }

    /**
     * Stores the picker's alpha-2 code, or null when the picker reports no country, then
     * recomputes whether the continue button is enabled.
     */
    private static final Unit onCountryChanged(PersonalInfoEditFragment personalInfoEditFragment, CPCountry countryPick) {
        Intrinsics.checkNotNullParameter(personalInfoEditFragment, "this$0");
        personalInfoEditFragment.country = countryPick != null ? countryPick.getAlpha2() : null;
        CountryPickerBinding countryPickerBinding = personalInfoEditFragment.binding;
        if (countryPickerBinding != null) {
            View view = countryPickerBinding.continueButton;
            if (view != null) {
                view.setEnabled(personalInfoEditFragment.hasChanges());
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onTextChanged() {
        CountryPickerBinding countryPickerBinding = this.binding;
        if (countryPickerBinding != null) {
            View view = countryPickerBinding.continueButton;
            if (view != null) {
                view.setEnabled(hasChanges());
            }
        }
    }

    /**
     * Returns false only when the name field's text equals the stored name and the country matches
     * the stored country ignoring case. Any difference returns true, and so does a missing stored
     * user, because the text is never equal to null.
     */
    private final boolean hasChanges() {
        Editable editable;
        String str;
        String str2 = null;
        AppCompatEditText textbody;
        CountryPickerBinding countryPickerBinding = this.binding;
        if (countryPickerBinding != null && (textbody = countryPickerBinding.phoneInput) != null) {
            editable = textbody.getText();
        } else {
            editable = null;
        }
        // String.valueOf on a null Editable yields the four-character text null, not an empty
        // string.
        String valueOf = String.valueOf(editable);
        User value = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
        if (Intrinsics.areEqual((Object) valueOf, (Object) (value != null ? value.getName() : null))) {
            String str3 = this.country;
            if (str3 != null) {
                // Both codes are lower-cased with Locale.ROOT, so "ES" from the store and "es"
                // from the picker count as unchanged; null on both sides also counts as equal.
                str = str3.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str, "toLowerCase(...)");
            } else {
                str = null;
            }
            User value2 = ((AppState) AppStore.getStore().getState()).getUserState().getUser();
            if (value2 != null) {
                String country2 = value2.getCountry();
                if (country2 != null) {
                    str2 = country2.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(str2, "toLowerCase(...)");
                }
            }
            if (Intrinsics.areEqual((Object) str, (Object) str2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSaveSuccess() {
    }

    @Override
    public void onCancelEdit() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void onSubmit() {
        LottieAnimationView lottieAnimationView;
        CountryPickerBinding countryPickerBinding = this.binding;
        if (countryPickerBinding != null) {
            View animationView = countryPickerBinding.animationView;
            if (animationView != null) {
                // 0 is View.VISIBLE; the animation is shown and then played while the request
                // runs.
                animationView.setVisibility(0);
            }
        }
        CountryPickerBinding countryPickerBinding2 = this.binding;
        if (countryPickerBinding2 != null && (lottieAnimationView = countryPickerBinding2.animationView) != null) {
            lottieAnimationView.playAnimation();
        }
        CountryPickerBinding countryPickerBinding3 = this.binding;
        if (countryPickerBinding3 != null) {
            View continueButton = countryPickerBinding3.continueButton;
            if (continueButton != null) {
                // Disabling the button blocks a second submit while this request is in flight;
                // onSaveFailed re-enables it according to hasChanges.
                continueButton.setEnabled(false);
            }
        }
        CountryPickerBinding countryPickerBinding4 = this.binding;
        if (countryPickerBinding4 != null) {
            TextView continueButton = countryPickerBinding4.continueButton;
            if (continueButton != null) {
                // The label is kept before the button is blanked so that a failed save can put it
                // back.
                this.continueLabel = continueButton.getText();
                continueButton.setText("");
            }
        }
        // A key is added only when its value is non-null. An empty name field still sends an empty
        // name, and both keys are sent even if only one value changed.
        HashMap hashMap = new HashMap();
        String str = this.country;
        if (str != null) {
            hashMap.put("country", str);
        }
        CountryPickerBinding countryPickerBinding5 = this.binding;
        if (countryPickerBinding5 != null) {
            AppCompatEditText textbody = countryPickerBinding5.phoneInput;
            if (textbody != null) {
                Editable editable = textbody.getText();
                if (editable != null) {
                    String name = editable.toString();
                    if (name != null) {
                        hashMap.put("name", name);
                    }
                }
            }
        }
        // The request is subscribed on the IO scheduler and observed on the Android main thread,
        // so both callbacks can touch views directly.
        io.reactivex.Observable subscribeOn = new AuthManager().updateUserParams(hashMap).subscribeOn(Schedulers.io());
        Function1<User, Unit> onUserLoaded = user -> onUserUpdated(this, user);
        Disposable subscribe = subscribeOn.observeOn(AndroidSchedulers.mainThread()).subscribe(obj -> invokeCallback(onUserLoaded, obj), throwable -> onSaveFailed());
        if (subscribe != null) {
            new CompositeDisposable().add(subscribe);
        }
    }

    /**
     * Undoes the form changes made by onSubmit: it stops and hides the animation, puts back the
     * saved label, and re-derives the enabled state instead of forcing it on.
     */
    private void onSaveFailed() {
        CountryPickerBinding countryPickerBinding = this.binding;
        if (countryPickerBinding != null) {
            countryPickerBinding.animationView.cancelAnimation();
            countryPickerBinding.animationView.setVisibility(View.GONE);
            countryPickerBinding.continueButton.setText(this.continueLabel);
            countryPickerBinding.continueButton.setEnabled(hasChanges());
        }
    }

    /**
     * Bridges the Kotlin function to the Rx success callback, which receives the emitted value as
     * a plain Object.
     */
    private static final void invokeCallback(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Runs on the main thread after a successful update. checkNotNull throws if the emitted user
     * is null. Otherwise the user replaces the stored one through a UserState dispatch, so later
     * store reads, including those in hasChanges, see the saved values, and then the screen is
     * popped.
     */
    private static final Unit onUserUpdated(PersonalInfoEditFragment personalInfoEditFragment, User user) {
        Intrinsics.checkNotNullParameter(personalInfoEditFragment, "this$0");
        Store<AppState> store = AppStore.getStore();
        Intrinsics.checkNotNull(user);
        store.dispatch(new UserState(user));
        FragmentActivity activity = personalInfoEditFragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.popBackStack();
            }
        }
        return Unit.INSTANCE;
    }

    /* Adapts a Kotlin function to a LiveData observer. */
    static final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
        private final Function1<T, Unit> function;

        FunctionObserver(Function1<T, Unit> function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(T t) {
            this.function.invoke(t);
        }

        /**
         * Equality and hash code follow the wrapped function, so two adapters around the same
         * function count as the same observer, for example when LiveData looks one up to remove
         * it.
         */
        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                return false;
            }
            return Intrinsics.areEqual((Object) getFunctionDelegate(), (Object) ((FunctionAdapter) obj).getFunctionDelegate());
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
}
