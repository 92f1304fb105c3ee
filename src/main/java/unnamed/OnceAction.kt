/*
 * Runs `action` at most once among every caller that shares the same `BooleanRef`.
 */
package unnamed

import kotlin.jvm.internal.Ref

class OnceAction(
    val invoked: Ref.BooleanRef,
    val action: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (!invoked.element) {
                    // The flag is set before the call. A reentrant invoke from inside `action` is
                    // therefore skipped, and a throwing action is not retried.
                    invoked.element = true
                    action.invoke()
                }
            }
            else -> {
                if (!invoked.element) {
                    invoked.element = true
                    action.invoke()
                }
            }
        }
    }

}
