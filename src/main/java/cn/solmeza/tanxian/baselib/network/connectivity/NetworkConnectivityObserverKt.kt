package cn.solmeza.tanxian.baselib.network.connectivity

import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

/**
 * 当前网络是否满足请求要求。
 *
 * ### 语义说明
 * - `requireValidated = false`：只要网络可用就算满足。
 * - `requireValidated = true`：网络还必须已通过系统验证（validated）。
 *
 * @receiver snapshot 当前网络快照
 * @param requireValidated true: 要求网络已通过验证；false: 只要求网络可用
 * @return 是否满足条件
 */
fun NetworkSnapshot.isAvailable(requireValidated: Boolean): Boolean {
    // Validation only narrows the result: an unavailable network is never accepted, whatever
    // requireValidated is.
    return available && (!requireValidated || validated)
}

/**
 * 挂起等待网络可用（或超时）。
 *
 * 如果当前已经联网，立即返回 true；
 * 否则监听 [NetworkConnectivityObserver.observe]，在超时前出现可用网络时返回 true，超时返回 false。
 *
 * ### 超时处理
 * [withTimeoutOrNull] 的超时时间为 15 秒（与重试策略等待网络恢复的默认时长相同），超时返回 null。
 */
suspend fun NetworkConnectivityObserver.awaitAvailable(): Boolean {
    // 先用同步快照判断，避免不必要的 Flow 监听
    if (getSnapshot().isAvailable(requireValidated = false)) {
        return true
    }
    return withTimeoutOrNull(15_000L) {
        // 监听 Flow 直到第一个满足条件的快照
        observe().first { snapshot ->
            snapshot.isAvailable(requireValidated = false)
        }
        // Reached only after first() finds a match; if the flow completes without one, first()
        // throws instead of returning.
        true
    } ?: false
}
