/*
 * Runs a suspending block and wraps its value or any thrown error in an AppResult, so callers
 * branch on the result instead of catching.
 */
package cn.solmeza.tanxian.baselib.common.result

import kotlin.coroutines.cancellation.CancellationException

suspend inline fun <T> appResultOf(crossinline block: suspend () -> T): AppResult<T> {
    return try {
        AppResult.Success(block())
    } catch (cancellation: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; wrapping it as a Failure would let a
        // cancelled caller carry on.
        throw cancellation
    } catch (throwable: Throwable) {
        AppResult.Failure(
            message = throwable.message?.takeIf { it.isNotBlank() } ?: "Unknown error",
            throwable = throwable,
        )
    }
}
