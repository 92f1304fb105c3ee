/*
 * Pairs the returned data with its CacheSource and whether it was considered stale.
 */
package cn.solmeza.tanxian.baselib.network.cache

data class CachedCallResult<T>(
    val data: T,
    val source: CacheSource,
    val stale: Boolean
)
