package client

import android.content.Context

/**
 * Holds the app's one BLE client; MainApplication creates it at start.
 */
object BleClientHolder {
    private var client: BleClient? = null

    fun initialize(context: Context) {
        client = BleClient(context.applicationContext)
    }

    @JvmStatic
    fun getClient(): BleClient = client!!
}
