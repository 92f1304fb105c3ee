/*
 * Stores serialized cache records on disk as one JSON file per key, named by the SHA-1 hex of the
 * key. putSerialized wraps payload, type, save time and TTL in a DiskCacheRecord, writes it
 * through a temp file and then prunes. getSerializedRecord parses the file back and refreshes its
 * modification time, which pruning uses to evict the least recently touched files first. Every
 * overridden method is synchronized on the instance.
 */
package cn.solmeza.tanxian.baselib.network.cache

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.security.MessageDigest

/**
 * 基于文件系统的持久化网络缓存存储。
 *
 * ### 核心概念（给初学者）
 * 普通内存缓存只存在于进程的内存里，应用被杀就消失了。
 * 持久化缓存把数据写到磁盘上，应用重启之后还能读回来。
 *
 * ### 写入流程
 * 1. 先把数据写到一个临时文件（以 .tmp 结尾）
 * 2. 删除旧文件后把临时文件重命名为目标文件
 * 3. 重命名失败时直接写入目标文件，并删除临时文件
 *
 * 清理策略：先删除无法解析的缓存文件；当文件总数或总字节数超过上限时，
 * 按"最后修改时间"从旧到新删除多余的文件。
 */
class PersistentNetworkCacheStore(
    context: Context,
    private val gson: Gson
) : NetworkCacheStore {
    /**
     * putSerialized calls mkdirs again in case the directory was removed after construction.
     */
    private val cacheDirectory = File(
        context.applicationContext.cacheDir,
        DEFAULT_DIRECTORY_NAME
    ).apply { mkdirs() }

    @Synchronized
    override fun getSerializedRecord(key: String): SerializedNetworkCacheRecord? {
        val file = cacheFileFor(key)
        return if (!file.exists()) {
            null
        } else {
            // Unparsable files are deleted here. Expiry is not checked, so callers must test
            // isExpired themselves.
            val record = readRecord(file)
            if (record == null) {
                file.delete()
                null
            } else {
                // 读取时刷新修改时间，清理时按最近使用顺序淘汰
                file.setLastModified(System.currentTimeMillis())
                record.toSerializedRecord()
            }
        }
    }

    /** 该存储只落盘序列化文本，不提供类型化记录。 */
    @Synchronized
    override fun getRecord(key: String): NetworkCacheRecord? = null

    @Synchronized
    override fun put(key: String, value: Any, ttlMillis: Long) = Unit

    @Synchronized
    override fun putSerialized(
        ttlMillis: Long,
        key: String,
        payload: String,
        valueType: String
    ) {
        cacheDirectory.mkdirs()
        val target = cacheFileFor(key)
        // The temp file is named like abc.json.tmp, so its extension is tmp and pruning skips any
        // leftover temp files.
        val temp = File(target.absolutePath + TEMP_FILE_SUFFIX)
        val json = gson.toJson(
            DiskCacheRecord(
                payload = payload,
                valueType = valueType,
                savedAtMillis = System.currentTimeMillis(),
                ttlMillis = ttlMillis
            )
        )
        temp.writeText(json)
        // Deleting first keeps renameTo from failing on an existing target. If the rename still
        // fails, the JSON is written directly to the target and the temp file is removed.
        if (target.exists()) {
            target.delete()
        }
        if (!temp.renameTo(target)) {
            target.writeText(json)
            temp.delete()
        }
        // Marks the new entry as the newest, so pruning evicts it last.
        target.setLastModified(System.currentTimeMillis())
        pruneIfNeeded()
    }

    /**
     * SHA-1 yields 20 bytes, each printed as two hex digits, so every key maps to a 40-character
     * name plus .json.
     */
    private fun cacheFileFor(key: String): File {
        val digest = MessageDigest.getInstance("SHA-1")
            .digest(key.toByteArray(Charsets.UTF_8))
        val fileName = digest.joinToString(separator = "") { "%02x".format(it) } + ".json"
        return File(cacheDirectory, fileName)
    }

    private fun readRecord(file: File): DiskCacheRecord? {
        // Any read or parse exception yields null.
        return runCatching {
            gson.fromJson(file.readText(), DiskCacheRecord::class.java)
        }.getOrNull()
    }

    private fun pruneIfNeeded() {
        val files = cacheDirectory.listFiles()
            ?.filter { it.isFile && it.extension == CACHE_FILE_EXTENSION }
            ?.sortedBy { it.lastModified() }
            .orEmpty()
            .toMutableList()

        var currentBytes = 0L
        val sanitizedFiles = mutableListOf<File>()
        files.forEach { file ->
            if (readRecord(file) == null) {
                file.delete()
            } else {
                sanitizedFiles += file
                currentBytes += file.length()
            }
        }

        // Drops the oldest files until both limits hold. For example, 201 valid files under the
        // byte cap lose only the single oldest.
        while (sanitizedFiles.size > maxEntryCount || currentBytes > maxCacheSizeBytes) {
            val oldest = sanitizedFiles.firstOrNull() ?: break
            sanitizedFiles.removeAt(0)
            // The length is read before the delete because a deleted file reports length 0.
            currentBytes -= oldest.length()
            oldest.delete()
        }
    }

    data class DiskCacheRecord(
        val payload: String,
        val valueType: String,
        val savedAtMillis: Long,
        val ttlMillis: Long
    ) {
        fun toSerializedRecord(): SerializedNetworkCacheRecord {
            return SerializedNetworkCacheRecord(
                payload = payload,
                valueType = valueType,
                savedAtMillis = savedAtMillis,
                ttlMillis = ttlMillis
            )
        }
    }

    companion object {
        private const val DEFAULT_DIRECTORY_NAME = "zt_network_cache_store"
        private const val CACHE_FILE_EXTENSION = "json"
        private const val TEMP_FILE_SUFFIX = ".tmp"
        /**
         * 20 × 1024 × 1024 = 20,971,520 bytes.
         */
        private const val DEFAULT_MAX_CACHE_SIZE_BYTES = 20L * 1024L * 1024L
        private const val DEFAULT_MAX_ENTRY_COUNT = 200
    }

    private val maxCacheSizeBytes: Long = DEFAULT_MAX_CACHE_SIZE_BYTES
    private val maxEntryCount: Int = DEFAULT_MAX_ENTRY_COUNT
}
