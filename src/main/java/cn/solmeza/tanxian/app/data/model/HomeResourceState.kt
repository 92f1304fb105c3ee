/*
 * Pairs loaded data, possibly null, with its cache source, staleness and placeholder flags.
 */
package cn.solmeza.tanxian.app.data.model

import cn.solmeza.tanxian.baselib.network.cache.CacheSource

data class HomeResourceState<T>(
    val data: T?,
    val source: CacheSource,
    val stale: Boolean,
    val placeholder: Boolean
)
