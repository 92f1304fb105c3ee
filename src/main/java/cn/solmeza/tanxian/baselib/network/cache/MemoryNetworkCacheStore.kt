/*
 * Holds the latest record per key in a map, with every access made under the instance lock.
 */
package cn.solmeza.tanxian.baselib.network.cache

import java.util.LinkedHashMap

/**
 * Idea: Memory cache store
 * Keeps records in an in-memory map.
 */
class MemoryNetworkCacheStore : NetworkCacheStore {
    private val records = LinkedHashMap<String, NetworkCacheRecord>()

    override fun getRecord(key: String): NetworkCacheRecord? {
        synchronized(this) {
            return records[key]
        }
    }

    override fun getSerializedRecord(key: String): SerializedNetworkCacheRecord? {
        return null
    }

    override fun put(key: String, value: Any, ttlMillis: Long) {
        synchronized(this) {
            // Expiry is checked only by readers through isExpired; each put restamps the key with
            // the current time.
            records[key] = NetworkCacheRecord(value, System.currentTimeMillis(), ttlMillis)
        }
    }
}
