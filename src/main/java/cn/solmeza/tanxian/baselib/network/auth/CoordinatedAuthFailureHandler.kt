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

    // Reuses the last result while the current key is unchanged.
    suspend fun onAuthFailure(code: Int, msg: String): AuthFailureResult {
        // The lock is held through retry, so concurrent failures queue and later callers with the
        // same key reuse the first result.
        mutex.withLock {
            // A blank key counts as null.
            val keyAtStart = currentKeyProvider()?.ifBlank { null }
            val cached = lastResult
            if (cached != null && keyAtStart == lastKey) {
                return cached
            }
            val result = retry(code, msg)
            lastKey = keyAtStart
            lastResult = result
            return result
        }
    }
}
