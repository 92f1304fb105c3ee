package cn.solmeza.tanxian.baselib.network.retry

/**
 * 网络请求重试策略。
 *
 * @property maxRetries 最大重试次数。
 * @property initialDelayMillis 初始延迟毫秒数。
 * @property maxDelayMillis 最大延迟毫秒数。
 * @property backoffMultiplier 延迟退避倍率。
 * @property retryableHttpStatusCodes 允许重试 HTTP 状态码集合。
 * @property waitForNetworkRecovery 是否等待网络恢复后重试。
 * @property networkRecoveryTimeoutMillis 等待网络恢复超时时间。
 * @property requireValidatedNetwork 是否等待网络验证通过。
 */
data class RetryPolicy(
    val maxRetries: Int = 0,
    val initialDelayMillis: Long = 500L,
    val maxDelayMillis: Long = 3_000L,
    val backoffMultiplier: Double = 2.0,
    val retryableHttpStatusCodes: Set<Int> = DEFAULT_RETRYABLE_STATUS_CODES,
    val waitForNetworkRecovery: Boolean = false,
    val networkRecoveryTimeoutMillis: Long = 15_000L,
    val requireValidatedNetwork: Boolean = true
) {
    companion object {
        /**
         * These cover timeout, rate-limit and server-error codes. Other codes, such as 400 or 404,
         * fail immediately.
         */
        val DEFAULT_RETRYABLE_STATUS_CODES: Set<Int> = setOf(408, 429, 500, 502, 503, 504)

        /** No retries: a single attempt. */
        val NONE: RetryPolicy = RetryPolicy(maxRetries = 0)
    }
}
