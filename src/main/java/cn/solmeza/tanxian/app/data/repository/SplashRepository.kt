/*
 * Builds the splash screen state from the remote welcome config and caches its cover image under
 * the app's cache directory first. loadWelcomeState fetches the config, calls
 * prefetchLauncherImage, then reads the image path back from the local data source, so an image
 * downloaded on this run is already used. The URL and path saved in the preference store decide
 * whether a later run downloads the image again.
 */
package cn.solmeza.tanxian.app.data.repository

import android.content.Context
import cn.solmeza.tanxian.app.data.datasource.local.SplashLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.SplashRemoteDataSource
import cn.solmeza.tanxian.app.data.model.SplashUiState
import cn.solmeza.tanxian.app.data.model.WelcomeConfigBean
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.log.AppLogger
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.network.download.DownloadRequest
import cn.solmeza.tanxian.baselib.network.download.FileDownloader
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 启动页数据仓库
 *
 * 负责协调远程配置获取和本地资源缓存：
 * 封面图下载到 App 内部缓存目录，本地路径记录在 Preference Store 中。
 */
@Singleton
class SplashRepository @Inject constructor(
    @param:ApplicationContext private val context: Context,
    val localDataSource: SplashLocalDataSource,
    val remoteDataSource: SplashRemoteDataSource,
    val appTokenRepository: AppTokenRepository,
    val sessionManager: SessionManager,
    private val fileDownloader: FileDownloader,
    private val logger: AppLogger,
) {

    /**
     * 加载启动页 UI 状态
     *
     * @return 如果有有效配置返回 SplashUiState，否则返回 null
     */
    suspend fun loadWelcomeState(): SplashUiState? {
        // A failed request is logged and ends the load with null, so no splash state is built in
        // that case.
        val response = when (val result = remoteDataSource.fetchWelcomeConfig()) {
            is NetworkResult.Success -> result.data
            is NetworkResult.Failure -> {
                logger.warn(TAG, "Welcome config request failed: ${result.message}", result.throwable)
                return null
            }
        }

        // A null or empty config also returns null, before any download starts.
        val config = response?.takeIf { !it.isEmpty() } ?: return null

        // 预加载：下载图片到临时目录
        prefetchLauncherImage(config)

        // This is read after the prefetch, so if the download failed it is whatever path was
        // stored earlier.
        val imagePath = localDataSource.getLauncherBgPath()

        // Only presence is checked: any non-null canIgnore shows the skip control, whatever its
        // value.
        val ignoreEnabled = config.canIgnore != null
        // "5" gives 5, "-2" is clamped to 0, and a missing or non-numeric value such as "abc"
        // falls back to 3.
        val countdownSeconds = config.showSeconds?.value
            ?.toIntOrNull()
            ?.coerceAtLeast(0)
            ?: DEFAULT_COUNTDOWN_SECONDS
        val clickUrl = config.imageLink?.value.orEmpty()

        return SplashUiState(
            countdownSeconds = countdownSeconds,
            isSkipVisible = ignoreEnabled,
            cachedLauncherBgPath = imagePath,
            imageLink = clickUrl,
        )
    }

    // ========== Preload Phase ==========

    /**
     * 预加载启动页图片到临时目录，并记住本地路径。
     */
    private suspend fun prefetchLauncherImage(config: WelcomeConfigBean) {
        val url = config.imageUrl?.value.orEmpty()
        // With no image URL there is nothing to cache, and the stored URL and path stay as they
        // were.
        if (url.isBlank()) return

        // 检查是否需要下载
        val cachedUrl = localDataSource.preferenceStore.getString(PREF_LAUNCHER_BG_URL, "").orEmpty()
        val cachedPath = localDataSource.getLauncherBgPath()
        // The download is skipped when the stored URL matches and the stored path points to an existing file.
        if (cachedUrl == url && cachedPath.isNotBlank() && File(cachedPath).exists()) return

        // 以 URL 的 MD5 作为缓存文件名
        val urlDigest = MessageDigest.getInstance("MD5").digest(url.toByteArray(Charsets.UTF_8))
        // The 16 MD5 bytes become 32 lowercase hex characters, so one URL always maps to the same
        // file name and a repeat download targets that same file.
        val fileName = urlDigest.joinToString("") { "%02x".format(it) }
        val targetFile = File(context.cacheDir, "${CACHE_DIR_SPLASH}/$fileName")
        targetFile.parentFile?.mkdirs()

        val result = fileDownloader.download(
            DownloadRequest(
                url = url,
                targetFile = targetFile,
            ),
        )

        // URL and path are saved together only when the download reports success and the file
        // exists; a failed download leaves the previous record in place.
        if (result.successful && result.file.exists()) {
            localDataSource.preferenceStore.edit {
                putString(PREF_LAUNCHER_BG_URL, url)
                putString("launcher_bg_path", result.file.absolutePath)
            }
        } else {
            logger.warn(TAG, "Launcher image download failed: code=${result.code}, url=$url", null)
        }
    }

    /**
     * PREF_LAUNCHER_BG_URL is the key compared in prefetchLauncherImage, and
     * DEFAULT_COUNTDOWN_SECONDS is used when showSeconds is missing or not a number.
     */
    companion object {
        private const val TAG = "SplashRepository"
        private const val PREF_LAUNCHER_BG_URL = "launcher_bg_url"
        private const val DEFAULT_COUNTDOWN_SECONDS = 3
        private const val CACHE_DIR_SPLASH = "splash"
    }
}
