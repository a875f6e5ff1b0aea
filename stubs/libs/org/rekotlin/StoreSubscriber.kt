// Stand-in for ReKotlin (org.rekotlin:rekotlin, not served by the Maven registry): receives the
// (selected) state each time a subscription lets a new one through.
package org.rekotlin

interface StoreSubscriber<StoreSubscriberStateType> {
    fun newState(state: StoreSubscriberStateType)
}
