/*
 * Runs a remote fetch on the IO dispatcher behind a two-level cache lookup. The memory record is
 * tried first, then a serialized disk record whose valueType matches the serializer. The policy
 * then decides whether to return cached data early, while offline or after a remote failure.
 * Otherwise the fresh value is written to the store in both raw and serialized form.
 */
package cn.solmeza.tanxian.baselib.network.cache

import cn.solmeza.tanxian.baselib.common.dispatcher.AppDispatchers
import kotlinx.coroutines.withContext

/**
 * Idea: Cached call helper
 * Coordinates cache reads/writes and fallback strategies.
 */
suspend fun <T : Any> cachedCall(
    key: String,
    policy: NetworkCachePolicy,
    store: NetworkCacheStore,
    serializer: GsonNetworkCacheSerializer<T>? = null,
    isNetworkAvailable: () -> Boolean,
    onCacheWriteFailure: (String, Throwable) -> Unit = { _, _ -> },
    remote: suspend () -> T
): CachedCallResult<T> = withContext(AppDispatchers.ioDispatcher) {
    if (!policy.enabled) {
        return@withContext CachedCallResult(remote(), CacheSource.REMOTE, stale = false)
    }

    val memoryRecord = store.getRecord(key)
    @Suppress("UNCHECKED_CAST")
    var cached: T? = memoryRecord?.value as T?
    var stale = memoryRecord?.isExpired() ?: true
    var source = CacheSource.MEMORY

    if (cached == null && serializer != null) {
        val diskRecord = store.getSerializedRecord(key)
        // A type mismatch skips the disk payload, and deserialize may still return null, which
        // leaves cached null.
        if (diskRecord != null && diskRecord.valueType == serializer.valueType) {
            cached = serializer.deserialize(diskRecord.payload)
            stale = diskRecord.isExpired()
            source = CacheSource.DISK
        }
    }

    val online = isNetworkAvailable()

    if (policy.returnCacheFirst && cached != null && !stale) {
        return@withContext CachedCallResult(cached, source, stale = false)
    }

    // The offline fallback keeps the real stale flag, while the error fallback below always
    // reports stale.
    if (!online && policy.preferCacheWhenOffline && cached != null) {
        return@withContext CachedCallResult(cached, CacheSource.OFFLINE_FALLBACK, stale)
    }

    val fresh = try {
        remote()
    } catch (e: Throwable) {
        if (policy.returnCacheOnError && cached != null) {
            return@withContext CachedCallResult(cached, CacheSource.ERROR_FALLBACK, stale = true)
        }
        throw e
    }
    // Cache write failures go to onCacheWriteFailure and never fail the call; a throw in put skips
    // putSerialized.
    runCatching {
        store.put(key, fresh, policy.cacheTtlMillis)
        serializer?.let {
            store.putSerialized(policy.cacheTtlMillis, key, it.serialize(fresh), it.valueType)
        }
    }.exceptionOrNull()?.let { onCacheWriteFailure(key, it) }
    CachedCallResult(fresh, CacheSource.REMOTE, stale = false)
}
