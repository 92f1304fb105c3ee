/*
 * Runs a suspending API call through the configured retry policy and turns its envelope, or the
 * error it throws, into a NetworkResult. execute is the entry point. A success code gives Success.
 * An auth-expired code, whether it comes from the envelope, from an HTTP error body or from the
 * HTTP status, goes to handleAuthFailure. That method asks config's auth failure handler whether
 * to retry; if so, it re-runs the same block through the retry policy with the auth check turned
 * off. Every error except cancellation ends as a Failure.
 */
package cn.solmeza.tanxian.baselib.network

import cn.solmeza.tanxian.baselib.network.auth.AuthFailureResult
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.network.retry.executeWithRetry
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Unified network call execution combining retry + auth-failure handling.
 */
@Singleton
class NetworkCallExecutor @Inject constructor(
    private val config: NetworkConfig,
    private val connectivityObserver: NetworkConnectivityObserver
) {

    /**
     * Every thrown error except cancellation is turned into a Failure instead of being rethrown.
     */
    suspend fun <T : Any> execute(block: suspend () -> ApiEnvelope<T>): NetworkResult<T> {
        return try {
            // The block is repeated under config.retryPolicy with the connectivity observer; an
            // exception that still escapes lands in the catch below.
            val envelope = executeWithRetry(
                policy = config.retryPolicy,
                observer = connectivityObserver
            ) {
                block()
            }
            // The block is passed along so an auth-expired envelope can be run again if the auth
            // handler asks for a retry.
            toNetworkResult(envelope, block, checkAuth = true)
        } catch (throwable: Throwable) {
            // Rethrowing cancellation keeps coroutine cancellation working instead of reporting it
            // as a Failure.
            if (throwable is CancellationException) throw throwable
            // Try to parse HTTP error body
            val httpErrorEnvelope = (throwable as? HttpException)?.let { httpError ->
                runCatching {
                    // The error body is read as text and parsed as an envelope; a blank body or a
                    // parse error gives null, and only the code and message are used below.
                    httpError.response()
                        ?.errorBody()
                        ?.string()
                        ?.takeIf { it.isNotBlank() }
                        ?.let { rawBody ->
                            @Suppress("UNCHECKED_CAST")
                            config.gson.fromJson(rawBody, ApiEnvelope::class.java) as? ApiEnvelope<T>
                        }
                }.getOrNull()
            }

            // An auth-expired code in the error body is checked before the HTTP status check
            // below.
            if (httpErrorEnvelope != null && httpErrorEnvelope.code in config.authExpiredCodes) {
                val authResult = handleAuthFailure(httpErrorEnvelope.code, httpErrorEnvelope.message, block)
                if (authResult != null) return authResult
                // No retry was requested, so the body's code is reported, with a fixed fallback
                // text when its message is blank.
                return NetworkResult.Failure(
                    code = httpErrorEnvelope.code,
                    message = httpErrorEnvelope.message.ifBlank { "登录状态已失效" },
                    throwable = throwable
                )
            }

            val httpException = throwable as? HttpException
            // Example: if authExpiredHttpStatusCodes holds 401 and the body had no auth code, a
            // 401 response still reaches the auth handler, using the body's message when it has
            // one.
            if (httpException != null && (httpException.code() in config.authExpiredHttpStatusCodes)) {
                val authMessage = httpErrorEnvelope?.message?.takeIf { it.isNotBlank() } ?: throwable.toErrorMessage()
                val authResult = handleAuthFailure(
                    code = httpException.code(),
                    message = authMessage,
                    block = block
                )
                if (authResult != null) return authResult
                return NetworkResult.Failure(
                    code = httpException.code(),
                    message = authMessage.ifBlank { "登录状态已失效" },
                    throwable = throwable
                )
            }

            // For any other error, code is the HTTP status when the error is an HttpException and
            // null otherwise.
            NetworkResult.Failure(
                code = httpException?.code(),
                message = throwable.toErrorMessage(),
                throwable = throwable
            )
        }
    }

    /**
     * Returns null when no retry is wanted, which leaves the caller to build its own Failure;
     * otherwise it returns the retried call's result.
     */
    private suspend fun <T : Any> handleAuthFailure(
        code: Int,
        message: String,
        block: suspend () -> ApiEnvelope<T>
    ): NetworkResult<T>? {
        // A missing handler counts as a refusal to retry.
        val authFailureResult = config.authFailureHandler?.onAuthFailure(code, message) ?: AuthFailureResult(false)
        if (!authFailureResult.retryRequest) return null

        // After auth refresh, retry the call without another auth round
        return runCatching {
            // Errors from the retried call, except cancellation, are converted below, so they do not escape this method.
            val retryEnvelope = executeWithRetry(
                policy = config.retryPolicy,
                observer = connectivityObserver
            ) {
                block()
            }
            // checkAuth = false keeps a second auth-expired envelope from reaching the handler
            // again, so it becomes a plain Failure.
            toNetworkResult(retryEnvelope, block, checkAuth = false)
        }.getOrElse { throwable ->
            if (throwable is CancellationException) throw throwable
            NetworkResult.Failure(
                code = (throwable as? HttpException)?.code(),
                message = throwable.toErrorMessage(),
                throwable = throwable
            )
        }
    }

    private suspend fun <T : Any> toNetworkResult(
        envelope: ApiEnvelope<T>,
        block: suspend () -> ApiEnvelope<T>,
        checkAuth: Boolean = true
    ): NetworkResult<T> {
        // Success only requires the code to be in config.successCodes; data may still be null.
        if (envelope.hasCode(config.successCodes)) {
            return NetworkResult.Success(
                code = envelope.code,
                message = envelope.message,
                data = envelope.data
            )
        }

        // Auth expired check
        if (checkAuth && envelope.code in config.authExpiredCodes) {
            val authResult = handleAuthFailure(envelope.code, envelope.message, block)
            // If the handler declines, execution falls through to the Failure below with the
            // envelope's own code.
            if (authResult != null) return authResult
        }

        // Example: code 500 with an empty message, where 500 is neither a success code nor an auth
        // code, gives Failure(500) with the fallback text as both its message and the
        // ApiException's message.
        return NetworkResult.Failure(
            code = envelope.code,
            message = envelope.message.ifBlank { "请求失败" },
            throwable = ApiException(envelope.message.ifBlank { "请求失败" })
        )
    }
}
