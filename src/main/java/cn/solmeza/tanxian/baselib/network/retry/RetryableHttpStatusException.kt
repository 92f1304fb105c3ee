/*
 * Carries a status code that executeWithRetry retries when the policy lists that code.
 */
package cn.solmeza.tanxian.baselib.network.retry

import java.util.LinkedHashMap

class RetryableHttpStatusException(
    val statusCode: Int,
    override val message: String,
    val headers: Map<String, String>
) : RuntimeException(message)
