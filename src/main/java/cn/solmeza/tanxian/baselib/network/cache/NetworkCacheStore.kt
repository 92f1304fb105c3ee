/*
 * Describes a keyed cache with a TTL for each entry. The serialized read and write default to
 * returning null and doing nothing, so a store without disk persistence implements only getRecord
 * and put.
 */
package cn.solmeza.tanxian.baselib.network.cache

/**
 * 网络缓存存储契约。
 *
 * ### 核心概念（给初学者）
 * 缓存就像一个键值对仓库，每个网络响应用一个唯一字符串（key）做标识，
 * 存进去之后设定多久过期（ttlMillis）。
 */
interface NetworkCacheStore {
    /** 无持久化能力的默认实现不会落盘。 */
    fun getSerializedRecord(key: String): SerializedNetworkCacheRecord? = null

    /** 无持久化能力的默认实现不会落盘。 */
    fun putSerialized(
        ttlMillis: Long,
        key: String,
        payload: String,
        valueType: String
    ) = Unit

    fun getRecord(key: String): NetworkCacheRecord?

    fun put(key: String, value: Any, ttlMillis: Long)
}
