package authlistener;

import animation.LoadingDialogFragment;

/**
 * Told when a sign-in fails, with the loading dialog that was shown for it.
 */
public interface AuthErrorListener {
    void onAuthError(Throwable error, LoadingDialogFragment loadingDialog);
}
