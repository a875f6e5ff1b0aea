/*
 * Lets coroutines suspend on a GMS Task. An already complete task yields its result or throws at
 * once. Otherwise a completion listener resumes, cancels or fails the coroutine.
 */
package tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

// --- interop com Task do GMS (coroutines) ---
public suspend fun <T> Task<T>.await(): T {
    // Passing null means cancelling the coroutine never cancels the underlying task.
    return this.awaitImpl(null)
}

private suspend fun <T> Task<T>.awaitImpl(cts: CancellationTokenSource?): T {
    // Fast path
    if (isComplete) {
        return resultOrThrow()
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(Runnable::run) { task ->
            val ex = task.exception
            if (ex == null) {
                // A task cancelled without an exception cancels the coroutine instead of resuming
                // it.
                if (task.isCanceled) cont.cancel() else cont.resume(task.result)
            } else {
                cont.resumeWithException(ex)
            }
        }
        if (cts != null) { cont.invokeOnCancellation { cts.cancel() } }
    }
}

private fun <T> Task<T>.resultOrThrow(): T {
    exception?.let { throw it }
    if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
    return result
}
