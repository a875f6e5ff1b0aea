package u8

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Base class for dispatchers: it intercepts continuations and runs blocks through [s].
 */
abstract class F : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    /**
     * Returns a view of this dispatcher that runs at most [parallelism] tasks at the same time.
     */
    open fun C0(parallelism: Int): F {
        // Checks parallelism before the limited view is created.
        z8.m_2.a(parallelism)
        return z8.l_2(this, parallelism)
    }

    /**
     * By default every context accepts dispatch.
     */
    open fun T(context: CoroutineContext): Boolean = true

    abstract fun s(context: CoroutineContext, block: Runnable)

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        z8.i_2(this, continuation)

    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        // Only z8.i_2 instances are handed out by interceptContinuation
        (continuation as z8.i_2<*>).r()
    }

    /**
     * Renders as the value of M_2.a, then "@", then the value of M_2.b.
     */
    override fun toString(): String = M_2.a(this) + "@" + M_2.b(this)

    /**
     * The safe cast makes lookups with this key return null for interceptors that are not F.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object a_2 : AbstractCoroutineContextKey<ContinuationInterceptor, F>(
        ContinuationInterceptor,
        { it as? F })
}
