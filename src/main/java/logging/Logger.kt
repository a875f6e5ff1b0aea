package logging

import timber.log.Timber

/**
 * The app's logger, over Timber: messages at debug (log) and info level, throwables at debug (d,
 * for failures the caller tolerates) and error level.
 */
object Logger {
    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun info(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun d(t: Throwable) {
        Timber.d(t)
    }

    @JvmStatic
    fun error(t: Throwable) {
        Timber.e(t)
    }

    /**
     * The message is a format string for args.
     */
    @JvmStatic
    fun error(message: String, vararg args: Any?) {
        Timber.e(message, *args)
    }
}
