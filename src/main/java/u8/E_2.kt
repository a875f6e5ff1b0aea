@file:JvmName("E_2")

package u8

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Combines two contexts. A copyable element ([D_2]) of [context] is merged with the element of
 * [addedContext] that has the same key; without such an element it is copied when
 * [copyThreadLocals] is set. Copyable elements left over in [addedContext] are copied.
 */
private fun a(
    context: CoroutineContext,
    addedContext: CoroutineContext,
    copyThreadLocals: Boolean
): CoroutineContext {
    val hasElements = c(context)
    val hasAddedElements = c(addedContext)
    if (!hasElements && !hasAddedElements) {
        // Fast path: without copyable elements on either side, plain context addition is enough.
        return context + addedContext
    }
    var leftoverContext = addedContext
    val resultContext = context.fold(EmptyCoroutineContext as CoroutineContext) { acc, element ->
        if (element !is D_2<*>) return@fold acc + element
        val newElement = leftoverContext[element.key]
        if (newElement == null) {
            // With no matching element, a copy is made only when copyThreadLocals is set.
            return@fold acc + if (copyThreadLocals) element.W() else element
        }
        // Removing the key keeps the merged element from being added a second time at the end.
        leftoverContext = leftoverContext.minusKey(element.key)
        acc + element.h(newElement)
    }
    if (hasAddedElements) {
        // Copyable elements found only in addedContext are always copied.
        leftoverContext = leftoverContext.fold(EmptyCoroutineContext as CoroutineContext) { acc, element ->
            if (element is D_2<*>) acc + element.W() else acc + element
        }
    }
    // Leftover elements are added last, so they replace any entry with the same key.
    return resultContext + leftoverContext
}

fun b(context: CoroutineContext): String? = null

// True when the context holds any copyable element
private fun c(context: CoroutineContext): Boolean =
    context.fold(false) { acc, element -> acc || element is D_2<*> }

/**
 * Adds [addedContext] to [context], merging copyable elements only when [addedContext] has any.
 */
fun d(context: CoroutineContext, addedContext: CoroutineContext): CoroutineContext {
    if (!c(addedContext)) {
        return context + addedContext
    }
    return a(context, addedContext, false)
}

/**
 * Creates the context for a new coroutine in [scope]; adds [X_2.a] when the result has no interceptor.
 */
fun e(scope: I_2, context: CoroutineContext): CoroutineContext {
    val combined = a(scope.e(), context, true)
    // X_2.a() is added only when nothing supplies an interceptor and the result is not already
    // X_2.a() itself.
    return if (combined !== X_2.a() && combined[ContinuationInterceptor] == null) combined + X_2.a() else combined
}

// Walks up the caller frames to the nearest N0_2; stops at a T_2 frame or at the end of the chain
tailrec fun f(frame: CoroutineStackFrame): N0_2<*>? {
    if (frame is T_2<*>) return null
    val caller = frame.callerFrame ?: return null
    if (caller is N0_2<*>) return caller
    return f(caller)
}

fun g(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): N0_2<*>? {
    if (continuation !is CoroutineStackFrame) return null
    // Without an O0_2.n element there is no frame to look for.
    if (context[O0_2.n] == null) return null
    val caller = f(continuation)
    // The found frame records context and oldValue before it is returned.
    caller?.N0(context, oldValue)
    return caller
}
