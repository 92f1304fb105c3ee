/*
 * Runs a suspending block and retries it on DNS, connection, timeout or stream-reset errors, or on
 * HTTP codes listed in the policy, from either an HttpException or a RetryableHttpStatusException.
 * Each caught error is either rethrown at once or counted as an attempt, and the loop then waits
 * with exponential backoff before calling the block again.
 */
package cn.solmeza.tanxian.baselib.network.retry

import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import kotlinx.coroutines.delay
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.math.pow

suspend fun <T> executeWithRetry(
    policy: RetryPolicy,
    observer: NetworkConnectivityObserver,
    block: suspend () -> T
): T {
    var attempt = 0
    var lastError: Throwable? = null
    while (attempt <= policy.maxRetries) {
        try {
            return block()
        } catch (error: Throwable) {
            val httpCode = (error as? HttpException)?.code()
            val retryableCode = (error as? RetryableHttpStatusException)?.statusCode
            // Because attempt must stay below maxRetries, the block runs at most maxRetries + 1
            // times, and with the default of 0 the first error is rethrown.
            val shouldRetry = attempt < policy.maxRetries && (
                error is UnknownHostException ||
                    error is ConnectException ||
                    error is SocketTimeoutException ||
                    error is StreamResetException ||
                    (httpCode != null && policy.retryableHttpStatusCodes.contains(httpCode)) ||
                    (retryableCode != null && policy.retryableHttpStatusCodes.contains(retryableCode))
                )
            if (!shouldRetry) {
                throw error
            }
            attempt += 1
            lastError = error
        }
        // Exponential backoff, capped at maxDelayMillis
        val delayMillis = if (attempt <= 0) {
            0L
        } else {
            (policy.initialDelayMillis * policy.backoffMultiplier.pow((attempt - 1).coerceAtLeast(0).toDouble())).toLong()
                .coerceAtMost(policy.maxDelayMillis)
        }
        delay(delayMillis)
    }
    lastError?.let { throw it }
    error("Retry executor finished without result or error.")
}
