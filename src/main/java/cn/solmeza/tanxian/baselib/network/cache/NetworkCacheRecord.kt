package cn.solmeza.tanxian.baselib.network.cache

/**
 * Idea: Cache record
 * Wraps timestamps/ttl and raw values.
 */
data class NetworkCacheRecord(
    val value: Any,
    private val savedAtMillis: Long,
    private val ttlMillis: Long
) {
    fun isExpired(): Boolean {
        val now = System.currentTimeMillis()
        // A ttl of 0 or less never expires; a ttl of 600000 expires once more than ten minutes
        // have passed.
        return ttlMillis > 0L && now - savedAtMillis > ttlMillis
    }
}
