package dispatch

import android.os.Handler
import android.os.Looper
import java.net.NetworkInterface

/**
 * Checks on a background thread whether the device has a network connection (a network interface
 * that is up and is not the loopback) and hands the answer to the callback on the main thread.
 */
class BooleanResultDispatcher(private val callback: BooleanResultCallback) {

    interface BooleanResultCallback {
        fun onResult(result: Boolean?)
    }

    init {
        Thread {
            val connected = try {
                NetworkInterface.getNetworkInterfaces()?.toList()
                    ?.any { it.isUp && !it.isLoopback && it.inetAddresses.hasMoreElements() } ?: false
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { callback.onResult(connected) }
        }.start()
    }
}
