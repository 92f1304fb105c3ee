/*
 * Tags where cachedCall took its data: the network, a cache layer or a fallback.
 */
package cn.solmeza.tanxian.baselib.network.cache

/**
 * Cache hit/source information.
 */
enum class CacheSource {
    REMOTE,
    MEMORY,
    DISK,
    OFFLINE_FALLBACK,
    ERROR_FALLBACK
}
