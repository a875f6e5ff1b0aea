package dispatch

import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import app.base2.MainApplication

/**
 * Checks on a background thread whether the device has a network connection (the system's active
 * network is connected) and hands the answer to the callback on the main thread.
 */
class BooleanResultDispatcher(private val callback: BooleanResultCallback) {

    interface BooleanResultCallback {
        fun onResult(result: Boolean?)
    }

    init {
        Thread {
            val connected = try {
                MainApplication.getAppContext()?.getSystemService(ConnectivityManager::class.java)
                    ?.activeNetworkInfo?.isConnected ?: false
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { callback.onResult(connected) }
        }.start()
    }
}
