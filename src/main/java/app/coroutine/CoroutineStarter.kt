@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Helper object that starts coroutines with completions but also provides functions to run coroutines directly.
 */
public object CoroutineStarter {
    /**
     * Runs [block] with [receiver] on the current thread in the context of [completion].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    public fun <R, T> startCoroutine(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        // From here on, results go to realCompletion, the value returned by probeCoroutineCreated,
        // and never to completion directly.
        val realCompletion: Continuation<T> = probeCoroutineCreated(completion)
        val value = try {
            val context = completion.context
            // The thread context elements of completion are installed only while block runs
            // synchronously, and the finally restores them even when block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, realCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            // A throw before the first suspension reaches completion as a failure instead of
            // propagating to the caller.
            realCompletion.resumeWith(Result.failure(e))
            return
        }
        // COROUTINE_SUSPENDED means block resumes realCompletion itself later, so resuming here as
        // well would complete it twice.
        if (value !== COROUTINE_SUSPENDED)
            realCompletion.resumeWith(Result.success(value as T))
    }

    /**
     * Runs the given [block] with [receiver] directly in [direct] and returns its result,
     * or [COROUTINE_SUSPENDED] when it has not completed yet.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    public fun <T, R> runCoroutineDirect(
        direct: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val value = try {
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, direct)
        } catch (e: Throwable) {
            // A thrown exception becomes a completion state, so makeCompletingOnce settles direct
            // the same way as for a normal result.
            CompletedExceptionally(e)
        }
        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

        val result = direct.makeCompletingOnce(value)
        // direct still waits for its children, so the outcome is delivered later and the caller
        // sees a suspension.
        if (result === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (result is CompletedExceptionally) throw result.cause
        return result.unboxState()
    }
}
