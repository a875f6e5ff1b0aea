package app.bike.listeners

/**
 * The bike card, as it takes a scanned code: true when the code was handled.
 */
interface DetailViewModel {
    fun handleScanResult(data: String): Boolean
}
