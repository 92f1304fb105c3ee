/*
 * Holds the same two flags as AuthFailureResult, and retryRequest defaults to false.
 */
package cn.solmeza.tanxian.baselib.network.auth

data class AuthRefreshResult(
    val handled: Boolean,
    val retryRequest: Boolean = false
)
