package cn.solmeza.tanxian.baselib.network.auth

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CoordinatedAuthFailureHandler(
    private val currentKeyProvider: () -> String? = { null },
    private val retry: suspend (code: Int, msg: String) -> AuthFailureResult
) : AuthFailureHandler {
    private val mutex = Mutex()
    private var lastKey: String? = null
    private var lastResult: AuthFailureResult? = null

    // Reuses the last result for a failure that arrives with the key that result was made from.
    suspend fun onAuthFailure(code: Int, msg: String): AuthFailureResult {
        // Read before queueing, so a caller that waited through another's retry still compares
        // the key it failed with. A blank key counts as null, and a null key (as the default
        // provider gives) reuses nothing, so each such failure runs retry.
        val keyAtStart = currentKeyProvider()?.ifBlank { null }
        // The lock is held through retry, so concurrent failures queue and later callers with the
        // same key reuse the first result.
        mutex.withLock {
            val cached = lastResult
            if (cached != null && keyAtStart != null && keyAtStart == lastKey) {
                return cached
            }
            val result = retry(code, msg)
            lastKey = keyAtStart
            lastResult = result
            return result
        }
    }
}
