/*
 * Turns a callback-driven AMap SDK request into a suspending call. The caller's onSuccess starts
 * the request and is handed a function for delivering the result. Whichever comes first of a
 * delivered result, a failing start, cancellation or timeout decides the value. The shared flag
 * lets onCancel run at most once across all these paths, and exceptions thrown by onCancel are
 * swallowed.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun <T> awaitAmapSdkResult(
    timeoutMillis: Long = 15_000L,
    onTimeout: () -> T,
    onError: (Throwable) -> T = { onTimeout() },
    cancelOnFinish: Boolean = true,
    onCancel: () -> Unit = {},
    onSuccess: ((T) -> Unit) -> Unit,
): T {
    // A timeout cancels the inner block, which runs onCancel, and then yields null here, which
    // becomes onTimeout(). If T is nullable, a delivered null result also reaches the elvis and
    // becomes onTimeout().
    return withTimeoutOrNull(timeoutMillis) {
        suspendCancellableCoroutine { continuation ->
            val completed = AtomicBoolean(false)
            // Cancellation, whether from outside or from the timeout, runs onCancel only if no
            // result has completed the call first.
            continuation.invokeOnCancellation {
                if (completed.compareAndSet(false, true)) {
                    runCatching { onCancel() }
                }
            }
            runCatching {
                // Only the first completion counts, so a second delivery is ignored. With
                // cancelOnFinish, the request is released before the coroutine resumes.
                onSuccess { result ->
                    if (completed.compareAndSet(false, true)) {
                        if (cancelOnFinish) {
                            runCatching { onCancel() }
                        }
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }
                }
            }.onFailure { error ->
                // A failing registration completes with the fallback value instead of an exception.
                val fallback = onError(error)
                // onError has already run even if a result arrived earlier. Its value is used only
                // when nothing has completed yet, for example when onSuccess throws before
                // delivering.
                if (completed.compareAndSet(false, true)) {
                    if (cancelOnFinish) {
                        runCatching { onCancel() }
                    }
                    if (continuation.isActive) {
                        continuation.resume(fallback)
                    }
                }
            }
        }
    } ?: onTimeout()
}

/**
 * awaitAmapSdkResult for the geo searches: a timeout or a failing start yields fallback() as a
 * FALLBACK result.
 */
internal suspend fun <T> awaitAmapSdkResultWithDefaults(
    fallback: () -> T,
    onCancel: () -> Unit,
    onSuccess: ((cn.solmeza.tanxian.maplib.geo.MapServiceResult<T>) -> Unit) -> Unit,
): cn.solmeza.tanxian.maplib.geo.MapServiceResult<T> = awaitAmapSdkResult(
    onTimeout = { cn.solmeza.tanxian.maplib.geo.MapServiceResult.fromFallback(fallback(), null, "高德 SDK 查询超时") },
    onError = { error ->
        cn.solmeza.tanxian.maplib.geo.MapServiceResult.fromFallback(fallback(), null, error.message ?: "高德 SDK 查询失败")
    },
    onCancel = onCancel,
    onSuccess = onSuccess,
)
