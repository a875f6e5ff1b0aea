package app.bike.listeners

/**
 * The bike dashboard, as the bike controls see it: shows or hides its loading indicator while a
 * command is sent.
 */
interface BikeStatusListener {
    fun setLoadingVisible(visible: Boolean)
}
