/*
 * Exposes the views of a form screen: three text fields, submit and cancel buttons, a scroll view,
 * two animation views and a logo. It also holds three nested bindings for a progress bar row, a
 * title toolbar and a footer row. The bindable state is a busy flag, an UnpairingListener and a
 * footer-hidden flag. setBusy and setViewState are abstract, so a concrete subclass decides how
 * the views react; callers get an instance from inflate and then set that state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.bike.callback.UnpairingListener;

public abstract class LoginFormBinding extends ViewDataBinding {
    /**
     * Primitive booleans, so both flags start false before anything assigns them.
     */
    protected boolean mBusy;
    protected UnpairingListener mPresenter;
    protected boolean mFooterHidden;
    public final LottieAnimationView loadingAnimation;
    public final ToggleRowBinding footerSection;
    public final LinearLayoutCompat fieldsLayout;
    public final ProgressBarsBinding progressSection;
    public final TitleSubtitleBinding toolbar;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView logoView;
    public final MaterialButton submitButton;
    public final ScrollView scrollView;

    public abstract void setBusy(boolean busy);

    /**
     * The argument has the UnpairingListener type that mPresenter holds, although the setter and
     * field names differ.
     */
    public abstract void setViewState(UnpairingListener unpairingListener);

    public final FrameLayout formContainer;
    public final LottieAnimationView successAnimation;
    public final AppCompatEditText emailField;
    public final AppCompatEditText passwordField;
    public final AppCompatEditText nameField;
    public final AppCompatButton cancelButton;

    /**
     * Three AppCompatEditText arguments come in a row, and so do two LottieAnimationView
     * arguments. Swapping same-typed arguments compiles but binds the wrong field or animation, so
     * the order must match the subclass call.
     */
    protected LoginFormBinding(Object obj, View view, int i, ProgressBarsBinding progressSection, TitleSubtitleBinding toolbar, MaterialButton submitButton, FrameLayout formContainer, ScrollView scrollView, LinearLayoutCompat fieldsLayout, AppCompatImageView logoView, AppCompatEditText emailField, AppCompatEditText passwordField, AppCompatEditText nameField, ToggleRowBinding footerSection, LottieAnimationView loadingAnimation, LottieAnimationView successAnimation, ConstraintLayout rootLayout, AppCompatButton cancelButton) {
        super(obj, view, i);
        this.progressSection = progressSection;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.formContainer = formContainer;
        this.scrollView = scrollView;
        this.fieldsLayout = fieldsLayout;
        this.logoView = logoView;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.nameField = nameField;
        this.footerSection = footerSection;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
    }

    public static LoginFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFormBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The cast succeeds only if the binding registered for this layout resource is a
        // LoginFormBinding; otherwise a ClassCastException is thrown here.
        return (LoginFormBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558550, viewGroup, attachToRoot, obj);
    }
}
