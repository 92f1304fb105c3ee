package cn.solmeza.tanxian.baselib.network.cache

/**
 * Idea: Cache policy
 * Encapsulates ttl/prefer-cache behavior.
 */
data class NetworkCachePolicy(
    val enabled: Boolean = true,
    val cacheTtlMillis: Long = 10 * 60 * 1000L,
    val preferCacheWhenOffline: Boolean = true,
    val returnCacheFirst: Boolean = false,
    val returnCacheOnError: Boolean = true
)
