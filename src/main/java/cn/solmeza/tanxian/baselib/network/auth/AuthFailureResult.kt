package cn.solmeza.tanxian.baselib.network.auth

/**
 * Result object returned by auth failure handling.
 * 
 * @property handled whether the auth failure was handled
 * @property retryRequest whether the original request should be retried
 */
data class AuthFailureResult(
    val handled: Boolean,
    val retryRequest: Boolean = false
)
