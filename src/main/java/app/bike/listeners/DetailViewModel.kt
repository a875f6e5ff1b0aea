package app.bike.listeners

/**
 * The bike card, as it takes a long press on a value: true when the press was handled.
 */
interface DetailViewModel {
    fun onLongClick(data: String): Boolean
}
