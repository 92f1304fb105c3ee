/*
 * Carries a persisted cache payload with its type tag, save time and TTL.
 */
package cn.solmeza.tanxian.baselib.network.cache

/**
 * 已序列化的缓存记录：持久化的 payload 及其类型标识、保存时间与有效期。
 */
data class SerializedNetworkCacheRecord(
    val payload: String,
    val valueType: String,
    val savedAtMillis: Long,
    val ttlMillis: Long
) {
    /** ttlMillis 不大于 0 时视为永不过期。 */
    fun isExpired(): Boolean {
        if (ttlMillis <= 0L) {
            return false
        }
        // The check is strictly greater, so a record saved at 1,000 with a TTL of 500 is still
        // fresh at exactly 1,500.
        return System.currentTimeMillis() - savedAtMillis > ttlMillis
    }
}
