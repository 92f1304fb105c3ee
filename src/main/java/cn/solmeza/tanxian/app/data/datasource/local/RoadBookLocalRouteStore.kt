/*
 * Stores each logged-in user's road-book routes and media files on local storage through one
 * RoadBookLocalRouteFileStorage rooted at filesDir/road_book. Methods without a userId parameter
 * get the account from currentUserId and return null, false or nothing when there is no valid
 * session. The ForUser, upload-state and purge methods use the caller's id as given. updateRoute,
 * deleteRouteMedia and copyRouteMedia hold the fileStorage monitor, so they do not interleave with
 * each other.
 */
package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.app.di.DevicePreferenceStore
import android.content.Context
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ExceptionThrower

@Singleton
class RoadBookLocalRouteStore @Inject constructor(
    @ApplicationContext context: Context,
    @DevicePreferenceStore store: PreferenceStore,
    private val sessionManager: SessionManager,
    gson: Gson,
) {
    /**
     * Root of the per-account tree accounts/<userId>/<routeId>/<dir>, which copyRouteMedia writes
     * into and deleteRouteMedia checks; it is also the lock object for this class.
     */
    val fileStorage = RoadBookLocalRouteFileStorage(
        rootDir = File(context.filesDir, "road_book"),
        preferenceStore = store,
        gson = gson,
    )

    fun loadRouteForUser(
        userId: Int,
        routeId: String,
        transform: (RoadBookLocalRouteBean) -> RoadBookLocalRouteBean?,
    ): RoadBookLocalRouteBean? {
        // Runs transform through fileStorage.updateRouteBean for the given user without any
        // session check, and returns what that call returns.
        return fileStorage.updateRouteBean(userId, routeId, transform)
    }

    fun loadRoute(
        routeId: String,
        transform: (RoadBookLocalRouteBean) -> RoadBookLocalRouteBean?,
    ): RoadBookLocalRouteBean? {
        val userId = currentUserId() ?: return null
        return fileStorage.updateRouteBean(userId, routeId, transform)
    }

    fun findLocalRouteForUser(userId: Int, routeId: String): RoadBookLocalRouteBean? {
        return fileStorage.getRouteBean(userId, routeId)
    }

    /** Sets the route's localUploadState to what [state] gives for the stored one. */
    fun updateUploadState(userId: Int, routeId: String, state: (Int) -> Int): RoadBookLocalRouteBean? {
        return fileStorage.updateRouteBean(userId, routeId) { it.copy(localUploadState = state(it.localUploadState)) }
    }

    /** Drops a route the server has confirmed: its id leaves the user's list and its files go. */
    fun purgeSynced(userId: Int, routeId: String): Boolean {
        return fileStorage.deleteRoute(userId, routeId)
    }

    fun getRoute(routeId: String): RoadBookLocalRouteBean? {
        val userId = currentUserId() ?: return null
        return fileStorage.getRouteBean(userId, routeId)
    }

    fun deleteRoute(routeId: String): Boolean {
        val userId = currentUserId() ?: return false
        return fileStorage.deleteRoute(userId, routeId)
    }

    fun updateRoute(bean: RoadBookLocalRouteBean) {
        val userId = currentUserId()
        if (userId == null) {
            // With no session the message goes to ExceptionThrower and nothing is saved.
            ExceptionThrower.throwIllegalArgument("请先登录")
            return
        }
        synchronized(fileStorage) {
            require(userId > 0) { "请先登录" }
            // A blank mainId throws, because that id is what gets appended to the user's route
            // list.
            val routeId = bean.mainId.ifBlank {
                throw IllegalArgumentException("路书数据异常")
            }
            // ownerUid is always overwritten with the session user, whatever the bean carried.
            fileStorage.saveRouteBean(userId, bean.copy(ownerUid = userId))
            // Existing copies of the id are dropped and it is appended, so it appears once and
            // last: saving b into [a, b, c] gives [a, c, b].
            fileStorage.saveRouteIds(
                accountId = userId,
                routeIds = fileStorage.routeIds(userId).filterNot { it == routeId } + routeId,
            )
        }
    }

    fun deleteRouteMedia(routeId: String, mediaPaths: Set<String>) {
        val userId = currentUserId() ?: return
        synchronized(fileStorage) {
            // Returns without deleting anything when the route is blank or not in this user's
            // list.
            if (userId <= 0 || routeId.isBlank() || !fileStorage.routeIds(userId).contains(routeId)) {
                return
            }
            // The route's allowed media directories, canonicalised; a directory whose path cannot
            // be resolved is left out, so no file under it is deleted.
            val ownedDirs = RoadBookLocalRouteFileStorage.OWNED_MEDIA_DIR_NAMES.mapNotNull { dirName ->
                runCatching {
                    File(File(File(File(fileStorage.rootDir, "accounts"), userId.toString()), routeId), dirName)
                        .canonicalFile
                }.getOrNull()
            }
            // Only files that lie inside one of this route's own media directories are deleted.
            mediaPaths.asSequence()
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .distinct()
                .forEach { path ->
                    val file = runCatching { File(path).canonicalFile }.getOrNull() ?: return@forEach
                    // Canonical paths plus a trailing separator resolve .. and block prefix
                    // matches: with dir /r/a, the path /r/a/../b/x.jpg becomes /r/b/x.jpg and
                    // fails, and so does /r/ab/x.jpg.
                    val owned = ownedDirs.any { dir -> file.path.startsWith(dir.path + File.separator) }
                    // Directories are never removed, and a failed delete is ignored.
                    if (owned && file.exists() && file.isFile) {
                        file.delete()
                    }
                }
        }
    }

    fun copyRouteMedia(
        sourcePath: String?,
        routeId: String,
        mediaDir: String,
        fileName: String,
    ): String? {
        val userId = currentUserId()
        if (userId == null) {
            ExceptionThrower.throwIllegalArgument("请先登录")
            return null
        }
        return synchronized(fileStorage) {
            require(userId > 0) { "请先登录" }
            // A null sourcePath therefore returns "", not null.
            val path = sourcePath.orEmpty()
            // Blank paths and remote URLs are returned without copying.
            if (path.isBlank() || path.startsWith("http://") || path.startsWith("https://")) {
                return path
            }
            val source = File(path)
            // A missing source, or one that is a directory, gives null.
            if (!source.exists() || !source.isFile) {
                return null
            }
            val targetDir = File(
                File(File(File(fileStorage.rootDir, "accounts"), userId.toString()), routeId),
                mediaDir,
            )
            targetDir.mkdirs()
            val target = File(targetDir, fileName)
            runCatching {
                // copyTo does not overwrite, so an existing target file, like any I/O error, gives
                // null instead of a path.
                source.copyTo(target)
                target.absolutePath
            }.getOrNull()
        }
    }

    fun currentUserId(): Int? {
        val loggedIn = sessionManager.isLoggedIn
        val userId = sessionManager.currentUserId()
        // Null unless the session reports logged in and the id is positive.
        return userId.takeIf { loggedIn && it > 0 }
    }
}
