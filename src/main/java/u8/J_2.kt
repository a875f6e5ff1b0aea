@file:JvmName("J_2")

package u8

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Creates a scope for [context], adding a job when the context has none.
 */
fun a(context: CoroutineContext): I_2 =
    z8.f_2(if (context[r0_2.l] == null) context + u0_2.b(null, 1, null) else context)

/**
 * Cancels the job of [scope] with [message] and [cause].
 */
fun b(scope: I_2, message: String, cause: Throwable) {
    // The message and cause are wrapped into a single cancellation exception.
    c(scope, g0_2.a(message, cause))
}

/**
 * Cancels the job of [scope]; throws when the scope has no job.
 */
fun c(scope: I_2, cause: CancellationException?) {
    // A scope without a job cannot be cancelled, so this throws instead of doing nothing.
    val job = scope.e()[r0_2.l]
        ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
    job.n0(cause)
}

/**
 * Runs [block] in a new z8.A_2 scope bound to the caller's continuation.
 */
suspend fun <R> d(block: suspend I_2.() -> R): R = suspendCoroutineUninterceptedOrReturn { continuation ->
    val coroutine = z8.A_2(continuation.context, continuation)
    // Starts the block with the coroutine as both receiver and completion.
    A8.b_2.b(coroutine, coroutine, block)
}

fun e(scope: I_2) {
    u0_2.e(scope.e())
}
