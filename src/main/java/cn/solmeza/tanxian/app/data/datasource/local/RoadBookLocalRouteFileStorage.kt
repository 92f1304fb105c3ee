/*
 * Keeps each account's routes as JSON files at rootDir/accounts/<accountId>/<routeId>/route.json.
 * The account's route ids are stored as a JSON array in the PreferenceStore, and that id list
 * decides which routes exist. The @Synchronized methods lock on this instance. saveRouteBean
 * writes only the file, so a route saved that way stays unlisted until its id is added through
 * saveRouteIds.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class RoadBookLocalRouteFileStorage(
    val rootDir: File,
    private val preferenceStore: PreferenceStore,
    private val gson: Gson
) {
    /**
     * Ids whose file is missing, unparsable or mismatched are silently dropped, so the result can
     * be shorter than the id list.
     */
    @Synchronized
    fun listRouteBeans(accountId: Int): ArrayList<RoadBookLocalRouteBean> {
        return routeIds(accountId)
            .mapNotNull { routeId -> loadRouteBean(accountId, routeId) }
            .toMutableList()
            .let(::ArrayList)
    }

    @Synchronized
    fun getRouteBean(accountId: Int, routeId: String): RoadBookLocalRouteBean? {
        if (accountId <= 0 || routeId.isBlank()) return null
        if (!routeIds(accountId).contains(routeId)) return null
        return loadRouteBean(accountId, routeId)
    }

    @Synchronized
    fun updateRouteBean(
        accountId: Int,
        routeId: String,
        transform: (RoadBookLocalRouteBean) -> RoadBookLocalRouteBean?
    ): RoadBookLocalRouteBean? {
        val current = getRouteBean(accountId, routeId) ?: return null
        // If transform returns null, nothing is written. mainId and ownerUid are reset to the path
        // values, so the saved bean still passes the ownership check on the next load.
        val updated = (transform(current) ?: return null).copy(
            mainId = routeId,
            ownerUid = accountId
        )
        saveRouteBean(accountId, updated)
        return updated
    }

    @Synchronized
    fun deleteRoute(accountId: Int, routeId: String): Boolean {
        if (accountId <= 0 || routeId.isBlank()) return false
        val currentRouteIds = routeIds(accountId)
        if (!currentRouteIds.contains(routeId)) return false
        // The id leaves the list before the directory is removed, so a partial deletion still
        // hides the route.
        saveRouteIds(accountId, currentRouteIds.filterNot { it == routeId }.toMutableList().let(::ArrayList))
        routeDir(accountId, routeId).deleteRecursively()
        return true
    }

    fun routeIds(accountId: Int): List<String> {
        if (accountId <= 0) return emptyList()
        val raw = preferenceStore.getString("${KEY_PREFIX}_ids_$accountId", "").orEmpty()
        if (raw.isBlank()) return emptyList()
        // Malformed JSON yields an empty list. Blanks and duplicates are dropped: ["a","","a","b"]
        // reads as [a, b].
        return runCatching {
            gson.fromJson<List<String>>(raw, object : TypeToken<List<String>>() {}.type)
        }.getOrNull().orEmpty().filter { it.isNotBlank() }.distinct()
    }

    fun saveRouteIds(accountId: Int, routeIds: List<String>) {
        val normalized = routeIds.filter { it.isNotBlank() }.distinct()
        val key = "${KEY_PREFIX}_ids_$accountId"
        // An empty list removes the key rather than storing [], and a missing key reads back as
        // empty.
        if (normalized.isEmpty()) {
            preferenceStore.remove(key)
        } else {
            preferenceStore.putString(key, gson.toJson(normalized))
        }
    }

    private fun loadRouteBean(accountId: Int, routeId: String): RoadBookLocalRouteBean? {
        val file = routeFile(accountId, routeId)
        if (!file.exists() || !file.isFile) return null
        return runCatching {
            gson.fromJson(file.readText(), RoadBookLocalRouteBean::class.java)
        }.getOrNull()?.takeIf { it.mainId == routeId && it.ownerUid == accountId }
    }

    /**
     * The directory comes from routeBean.mainId, and any existing route.json is overwritten.
     * ownerUid is not checked against accountId, so a mismatched bean is saved but later ignored
     * by loadRouteBean.
     */
    fun saveRouteBean(accountId: Int, routeBean: RoadBookLocalRouteBean) {
        val dir = routeDir(accountId, routeBean.mainId)
        dir.mkdirs()
        routeFile(accountId, routeBean.mainId).writeText(gson.toJson(routeBean))
    }

    private fun routeDir(accountId: Int, routeId: String): File {
        return File(File(File(rootDir, "accounts"), accountId.toString()), routeId)
    }

    private fun routeFile(accountId: Int, routeId: String): File {
        return File(routeDir(accountId, routeId), "route.json")
    }

    companion object {
        private const val KEY_PREFIX = "road_book_local_route"

        // 路线目录下归属于路线自身的媒体子目录
        val OWNED_MEDIA_DIR_NAMES = setOf("images", "audio", "video")
    }
}
