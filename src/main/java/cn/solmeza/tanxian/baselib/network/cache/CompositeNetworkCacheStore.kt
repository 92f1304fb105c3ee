/*
 * Reads fall through from the memory layer to the persistent layer, and writes go to both layers,
 * memory first.
 */
package cn.solmeza.tanxian.baselib.network.cache

/**
 * Idea: Composite cache store
 * Routes through memory and disk layers.
 */
class CompositeNetworkCacheStore(
    private val primary: MemoryNetworkCacheStore,
    private val secondary: PersistentNetworkCacheStore
) : NetworkCacheStore {
    override fun getRecord(key: String): NetworkCacheRecord? {
        // A memory hit shadows the persistent record, including its expiry; only a memory miss
        // consults secondary.
        return primary.getRecord(key) ?: secondary.getRecord(key)
    }

    override fun getSerializedRecord(key: String): SerializedNetworkCacheRecord? {
        // MemoryNetworkCacheStore.getSerializedRecord always returns null, so this result comes
        // from secondary.
        return primary.getSerializedRecord(key) ?: secondary.getSerializedRecord(key)
    }

    override fun put(key: String, value: Any, ttlMillis: Long) {
        primary.put(key, value, ttlMillis)
        secondary.put(key, value, ttlMillis)
    }

    override fun putSerialized(ttlMillis: Long, key: String, payload: String, valueType: String) {
        primary.putSerialized(ttlMillis, key, payload, valueType)
        secondary.putSerialized(ttlMillis, key, payload, valueType)
    }
}
