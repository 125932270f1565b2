/*
 * Installs, and later undoes, the thread-local state of the ThreadContextElements in a coroutine
 * context. updateThreadContext counts those elements in one fold. With none it returns a marker,
 * with one it calls that element directly, and with more it stores each element's previous value
 * in a ThreadStateHolder. restoreThreadContext takes that returned state and hands each saved
 * value back to its element.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

private val noThreadElements = NoThreadMarker("NO_THREAD_ELEMENTS")

// Yields the element itself when it is the only thread context element, otherwise the element count
private val countElementsFunction = { count: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val c = count as? Int ?: 1
        // Worked count: the first match sees 0 and returns itself. The second sees an element, so
        // the cast fails, c becomes 1 and the result is 2.
        if (c == 0) element else c + 1
    } else count
}

private val findThreadElementFunction =
    { first: ThreadContextElement<*>?,
      element: CoroutineContext.Element -> first ?: (element as? ThreadContextElement<*>) }

private val updateThreadStateFunction =
    { state: ThreadStateHolder, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            val old = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
            state.values[state.index] = old
            state.elements[state.index++] = element
        }
        state
    }

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var newState = oldState
    // A non-null oldState is used as the count or lone element, and this fold is skipped.
    if (newState == null) newState = context.fold(0, countElementsFunction)
    return when {
        newState == 0 -> noThreadElements
        newState is Int -> context.fold(ThreadStateHolder(context, newState), updateThreadStateFunction)
        else -> (newState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}


public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadStateHolder) {
        // Restore in reverse order of the update
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        val element = context.fold<ThreadContextElement<*>?>(null, findThreadElementFunction) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}
