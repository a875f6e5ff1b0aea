// Stand-in for ReKotlin (org.rekotlin:rekotlin, not served by the Maven registry): a single state
// container. An action goes through the middleware chain, then the reducer makes the new state,
// then every subscription sees the same (old, new) of that dispatch and passes it on to its subscriber.
package org.rekotlin

typealias DispatchFunction = (Action) -> Unit
typealias Reducer<ReducerStateType> = (action: Action, state: ReducerStateType?) -> ReducerStateType
typealias Middleware<State> = (DispatchFunction, () -> State?) -> (DispatchFunction) -> DispatchFunction

class Store<State : StateType>(
    private val reducer: Reducer<State>,
    state: State,
    middleware: List<Middleware<State>>,
    private val automaticallySkipRepeats: Boolean
) {
    var state: State = state
        private set

    private val subscriptions = mutableListOf<Pair<StoreSubscriber<*>, Subscription<State>>>()

    // The first middleware in the list sees an action first; the last one hands it to the reducer.
    val dispatchFunction: DispatchFunction = middleware.foldRight({ action: Action -> reduce(action) }) { mw, next ->
        mw({ action -> dispatch(action) }, { this.state })(next)
    }

    fun dispatch(action: Action) {
        dispatchFunction(action)
    }

    private fun reduce(action: Action) {
        val oldState = state
        val newState = reducer(action, oldState)
        state = newState
        subscriptions.toList().forEach { it.second.newValues(oldState, newState) }
    }

    // The subscriber gets the current state (selected) right away, then every later change.
    fun <S> subscribe(subscriber: StoreSubscriber<S>, selector: (Subscription<State>) -> Subscription<S>) {
        unsubscribe(subscriber)
        val root = Subscription<State>()
        var last = selector(root)
        if (automaticallySkipRepeats) last = last.skipRepeats { oldState, newState -> oldState == newState }
        last.observer = { _, newState -> subscriber.newState(newState) }
        subscriptions.add(subscriber to root)
        root.newValues(null, state)
    }

    fun unsubscribe(subscriber: StoreSubscriber<*>) {
        subscriptions.removeAll { it.first === subscriber }
    }
}
