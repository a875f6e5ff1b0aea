package app.views

/**
 * The bike dashboard that opened the digital lock.
 */
interface DashboardView
