/*
 * Serves as a fold step when combining coroutine contexts. Plain elements are added as they are. A
 * copyable thread-context element with a match in the held context is merged with that match, and
 * the match is then removed from the held context so it merges only once.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CopyableThreadContextElement

class ThreadContextCopier(
    val contextRef: Ref.ObjectRef<CoroutineContext>,
    val copyElements: Boolean
) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(
        previous: CoroutineContext,
        element: CoroutineContext.Element
    ): CoroutineContext {
        if (element !is CopyableThreadContextElement<*>) return previous + element
        val removed = contextRef.element[element.key]
        if (removed == null) {
            // Without a match, copyElements chooses between a child copy and the element itself.
            return previous + if (copyElements) element.copyForChild() else element
        }
        contextRef.element = contextRef.element.minusKey(element.key)
        return previous + element.mergeForChild(removed)
    }
}
