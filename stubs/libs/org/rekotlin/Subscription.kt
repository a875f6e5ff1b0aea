// Stand-in for ReKotlin (org.rekotlin:rekotlin, not served by the Maven registry): one link of the
// chain a subscriber builds with select and skipRepeats. Each link forwards (old, new) pairs to
// the next one.
package org.rekotlin

class Subscription<T> internal constructor() {
    internal var observer: ((T?, T) -> Unit)? = null

    internal fun newValues(oldState: T?, newState: T) {
        observer?.invoke(oldState, newState)
    }

    fun <Substate> select(selector: (T) -> Substate): Subscription<Substate> {
        val next = Subscription<Substate>()
        observer = { oldState, newState -> next.newValues(oldState?.let(selector), selector(newState)) }
        return next
    }

    fun skipRepeats(isRepeat: (oldState: T, newState: T) -> Boolean): Subscription<T> {
        val next = Subscription<T>()
        observer = { oldState, newState ->
            if (oldState == null || !isRepeat(oldState, newState)) next.newValues(oldState, newState)
        }
        return next
    }

    fun skipRepeats(): Subscription<T> = skipRepeats { oldState, newState -> oldState == newState }
}
