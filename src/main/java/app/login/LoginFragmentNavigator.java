/*
 * Singleton helpers that replace the content frame of a given fragment manager with either the
 * login fragment or the sign-up options fragment. Each transaction uses custom animations, is
 * added to the back stack and is committed even after state has been saved.
 */
package app.login;

import app.auth.AuthScreen;
import app.auth.fragment.LoginFragment;
import app.auth.fragment.SignUpFragment;

import androidx.fragment.app.FragmentManager;

import com.privalio.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentNavigator {
    public static final LoginFragmentNavigator INSTANCE = new LoginFragmentNavigator();

    private LoginFragmentNavigator() {
    }

    // Falls back to the login screen when bit 2 of the mask marks the login type as omitted
    public static void showLoginFragment$default(LoginFragmentNavigator loginFragmentNavigator, FragmentManager fragmentManager, boolean showEmailLogin, AuthScreen authScreen, int mask, Object marker) {
        if ((mask & 4) != 0) {
            authScreen = AuthScreen.Login;
        }
        // The other mask bits and the marker are ignored.
        loginFragmentNavigator.showLoginFragment(fragmentManager, showEmailLogin, authScreen);
    }

    /**
     * showEmailLogin picks the animation set and is also forwarded to the new LoginFragment, whose
     * screen name is loginType's toString.
     */
    public final void showLoginFragment(FragmentManager childFragmentManager, boolean showEmailLogin, AuthScreen loginType) {
        Intrinsics.checkNotNullParameter(childFragmentManager, "childFragmentManager");
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        if (showEmailLogin) {
            // Email login slides in on entry and fades out on pop, with no animation for the
            // outgoing fragment or for the one coming back.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.fade_out).replace(R.id.content_frame, LoginFragment.FACTORY.newInstance(loginType.toString(), showEmailLogin)).addToBackStack("com.privalio.component.login.fragment.LoginWithEmailFragment").commitAllowingStateLoss();
            return;
        }
        // Both branches share one back-stack name, so popping by that name treats either entry
        // alike.
        childFragmentManager.beginTransaction()

                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_out_right, R.anim.slide_in_right).replace(R.id.content_frame, LoginFragment.FACTORY.newInstance(loginType.toString(), showEmailLogin)).addToBackStack("com.privalio.component.login.fragment.LoginWithEmailFragment").commitAllowingStateLoss();
    }

    public final void showLoginOptions(FragmentManager childFragmentManager) {
        Intrinsics.checkNotNullParameter(childFragmentManager, "childFragmentManager");
        SignUpFragment fragment = SignUpFragment.Companion.getNewInstance();
        // commitAllowingStateLoss commits even after onSaveInstanceState, so this transaction can
        // be lost when that state is later restored.
        childFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.fade_out).replace(R.id.content_frame, fragment).addToBackStack("com.privalio.component.login.fragment.LoginWithFragment").commitAllowingStateLoss();
    }
}
