package app.errors

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Reports non-fatal errors to Crashlytics. Without an initialised Firebase app (no Firebase
 * configuration) the error is only logged.
 */
object ErrorReporter {
    @JvmStatic
    fun report(context: Context, throwable: Throwable) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            Timber.e(throwable, "not reported, Firebase is not initialised")
        } else {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    /**
     * A ride's nonzero error mask is reported as a non-fatal error carrying the mask.
     */
    @JvmStatic
    fun reportErrorMask(context: Context, mask: Int) {
        report(context, IllegalStateException("ride error mask $mask"))
    }
}
