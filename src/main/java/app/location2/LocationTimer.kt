/*
 * Counts elapsed seconds and emits them as formatted durations once a second. The counter and
 * lastMillis live in the companion, so all instances share them, and only stop resets them.
 */
package app.location2

import app.common.utils.UiUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable

/**
 * Separate time control for location service
 */
class LocationTimer {

    companion object {
        var lastMillis: Long? = null
        private var instance: LocationTimer? = null
        private var elapsedSeconds: Long? = 0

        /**
         * Returns the stored instance when one is set, otherwise a new LocationTimer on each call.
         */
        fun getInstanceOrNew(): LocationTimer {
            if (instance == null) return LocationTimer()
            return instance!!
        }

        /**
         * On the third tick, elapsedSeconds is 3 and lastMillis is 3000, which is then formatted.
         */
        private fun tick(it: Long): String? {
            elapsedSeconds = elapsedSeconds?.plus(1)
            elapsedSeconds?.let {
                lastMillis = it * 1000
                return UiUtils.formatDuration(lastMillis!!)
            }
            return null
        }
    }

    fun ticks() = Observable.interval(1, TimeUnit.SECONDS).map(::tick)

    val disposables = CompositeDisposable()

    fun stop() {
        disposables.dispose()
        elapsedSeconds = 0
        lastMillis = null
    }
}
