/*
 * Runs the system settings screen: it wires the menu clicks, shows and clears the app's cache
 * size, checks the server for a new version, downloads the APK and hands it to the installer.
 * checkVersion leads to showUpdateDialog, whose update action leads to startUpdateDownload. The
 * download's stream of states drives the dialog's progress and ends in installApk or an error
 * toast. updateDialog and downloadJob are shared state that cancelUpdateDownload resets, and
 * onDestroy calls it so the dialog and the job end with the screen. Cache work runs on
 * Dispatchers.IO inside lifecycleScope and sets its text back on the main thread.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.VersionInfoBean
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.app.databinding.ActivityMineSystemSettingBinding
import cn.solmeza.tanxian.app.manager.AppUpdateDownloadManager
import cn.solmeza.tanxian.app.manager.AppUpdateDownloadState
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.dialog.AppUpdateDialog
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlin.math.ln
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActionDispatcher
import unnamed.SwitchSupplier
import unnamed.SystemSettingClickListener

@AndroidEntryPoint
class MineSystemSettingActivity : Hilt_MineSystemSettingActivity<ActivityMineSystemSettingBinding>() {

    companion object

    // 登录状态管理
    @Inject
    lateinit var sessionManager: SessionManager

    // 页面路由跳转
    @Inject
    lateinit var appNavigator: AppNavigator

    // APP版本更新
    @Inject
    lateinit var mineRepository: MineRepository

    @Inject
    lateinit var appUpdateDownloadManager: AppUpdateDownloadManager
    /**
     * Only one update dialog is kept. showUpdateDialog dismisses the old one before replacing it,
     * and cancelUpdateDownload clears it.
     */
    var updateDialog: AppUpdateDialog? = null
    /**
     * Set by startUpdateDownload and set back to null by cancelUpdateDownload, whether or not the
     * job was cancelled.
     */
    var downloadJob: Job? = null

    override fun createBinding(inflater: LayoutInflater): ActivityMineSystemSettingBinding {
        return ActivityMineSystemSettingBinding.inflate(inflater)
    }

    override fun initViews() {
        // Visibility follows the login state here and again in onResume, so a login or logout on
        // another screen shows when the user returns.
        binding.h.isVisible = sessionManager.isLoggedIn
        refreshCacheSize()
    }

    override fun initWithBundle(bundle: Bundle?) {
        binding.i.setTitle(getString(R.string.mine_system_setting_title))
        // 当前页面主体内容，从状态栏下方开始展示
        binding.i.setStatusBarInsetEnabled(true)
        // 菜单点击事件
        binding.b.setOnClickListener(SystemSettingClickListener(this, 0))
        binding.c.setOnClickListener(SystemSettingClickListener(this, 1))
        binding.f.setOnClickListener(SystemSettingClickListener(this, 2))
        // View d is wired through MineActionClickListener, not SystemSettingClickListener, and
        // checkVersion sets it enabled again once a result arrives.
        binding.d.setOnClickListener(MineActionClickListener(this, 4))
        binding.e.setOnClickListener(SystemSettingClickListener(this, 3))
        binding.h.setOnClickListener(SystemSettingClickListener(this, 4))
    }

    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    // 校验APP版本是否有更新
    fun checkVersion() {
        lifecycleScope.launch {
            // Only Success and Failure are handled. A Success whose data is null gets the
            // mine_system_setting_version toast instead of a dialog.
            when (val result = mineRepository.remoteDataSource.checkVersion()) {
                is NetworkResult.Success<*> -> {
                    // 执行弹窗提醒
                    val upgradeBean = result.data as VersionInfoBean?
                    if (upgradeBean == null) {
                        showToast(getString(R.string.mine_system_setting_version))
                    } else {
                        // When the server's version equals the literal "2.8.00", only a confirm
                        // dialog is shown, with the server message or a fallback string, and no
                        // download is offered.
                        if (upgradeBean.version == "2.8.00") {
                            val message = upgradeBean.msg
                                .takeIf { it.isNotBlank() }
                                ?: getString(R.string.mine_system_setting_version_new)
                            val confirmText = getString(R.string.common_confirm)
                            CommonDialogs.showConfirmDialog(
                                this@MineSystemSettingActivity,
                                ConfirmDialogSpec(
                                    message = message,
                                    confirmText = confirmText
                                ),
                                { SwitchSupplier(21).invoke() },
                                null
                            )
                        } else {
                            // 其他场景执行版本更新
                            val isForceUpdate = upgradeBean.force == 1
                            showUpdateDialog(upgradeBean, isForceUpdate)
                        }
                    }
                }

                is NetworkResult.Failure -> {
                    val errorMessage = result.message
                        .takeIf { it.isNotBlank() }
                        ?: getString(R.string.mine_system_setting_version_check_failed)
                    showToast(errorMessage)
                }
            }
            // Runs after either branch, so view d is usable again for a retry whatever the
            // outcome.
            binding.d.isEnabled = true
        }
    }

    // 展示软件版本更新提醒弹窗
    private fun showUpdateDialog(upgradeBean: VersionInfoBean, isForceUpdate: Boolean) {
        updateDialog?.dismiss()
        val dialog = AppUpdateDialog(this)
        dialog.showUpdateInfo(
            versionName = upgradeBean.version,
            content = upgradeBean.msg,
            forceUpdate = isForceUpdate,
            onUpdateClick = UpdateDownloadAction(this, upgradeBean),
            onCancelClick = { cancelUpdateDownload() }
        )
        // The value returned by showSafely is what gets stored, so later progress updates and
        // dismissals go to that reference.
        this.updateDialog = dialog.showSafely()
    }

    // 执行apk更新下载并且在下载完成进行安装
    fun startUpdateDownload(apkUrl: String) {
        // Keeping the Job lets cancelUpdateDownload stop the download, both from the dialog's
        // cancel action and from onDestroy.
        downloadJob = lifecycleScope.launch {
            appUpdateDownloadManager.downloadApk(
                url = apkUrl,
                fileName = "app_update.apk"
            ).collect { state ->
                when (state) {
                    is AppUpdateDownloadState.Progress -> {
                        updateDialog?.updateProgress(
                            percent = state.percent,
                            downloadedBytes = state.bytesDownloaded,
                            totalBytes = state.totalBytes
                        )
                    }

                    is AppUpdateDownloadState.Success -> {
                        val totalLength = state.file.length()
                        // The file length is passed as both downloaded and total. For example, a
                        // 5000000-byte file shows 100% with 5000000 of 5000000.
                        updateDialog?.updateProgress(100, totalLength, totalLength)
                        // cancelJob is false because this code runs inside the very job being
                        // collected. Only the reference is dropped and the dialog closed before
                        // installing.
                        cancelUpdateDownload(cancelJob = false, closeDialog = true)
                        installApk(state.file)
                    }

                    is AppUpdateDownloadState.Failure -> {
                        cancelUpdateDownload(cancelJob = false, closeDialog = true)
                        showToast(getString(R.string.mine_system_setting_version_error))
                    }
                }
            }
        }
    }

    // 结束版本更新下载，按需取消下载任务并关闭弹窗
    fun cancelUpdateDownload(cancelJob: Boolean = true, closeDialog: Boolean = true) {
        if (cancelJob) {
            downloadJob?.cancel()
        }
        // Cleared even when the job is not cancelled, so a finished job is never cancelled later
        // by a stale reference.
        downloadJob = null
        if (closeDialog) {
            updateDialog?.dismiss()
            updateDialog = null
        }
    }

    // 应用完成版本更新后，后续进行软件安装流程
    fun installApk(apkFile: File) {
        // A missing or zero-length file counts as a failed download and never reaches the
        // installer.
        if (!apkFile.exists() || apkFile.length() <= 0L) {
            showToast(getString(R.string.mine_system_setting_version_error))
            return
        }
        // From API 26, installing needs a per-app unknown-sources grant. Without it, the file is
        // kept and the user is sent to the settings page for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !packageManager.canRequestPackageInstalls()
        ) {
            pendingInstallApkFile = apkFile
            showToast(getString(R.string.mine_system_setting_version_permission))
            val settingsIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                data = "package:${packageName}".toUri()
            }
            this.launchForResult(
                intent = settingsIntent,
                callback = { ActionDispatcher(this, 28).invoke(it) }
            )
            return
        }
        // getUriForFile throws when the authority is not declared or the file lies outside the
        // provider's paths. runCatching turns that into null and the error toast.
        val apkUri = runCatching {
            FileProvider.getUriForFile(
                this,
                "${packageName}.baselib.fileprovider",
                apkFile
            )
        }.getOrNull()
        if (apkUri == null) {
            showToast(getString(R.string.mine_system_setting_version_error))
            return
        }
        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // The installer reads the content URI through this temporary grant, because it cannot
            // open the file path directly.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If no activity can handle the install intent, the failure is caught and shown as a toast
        // instead of crashing.
        runCatching { startActivity(installIntent) }
            .onFailure {
                showToast(getString(R.string.mine_system_setting_version_jump_error))
            }
    }

    /**
     * Assigned only in installApk, just before the user is sent to the unknown-sources settings
     * screen.
     */
    var pendingInstallApkFile: File? = null

    // 设置页的缓存信息
    private fun refreshCacheSize() {
        lifecycleScope.launch {
            // The loading text is set on the main thread before the IO work starts, so an old size
            // is not left showing during the scan.
            binding.g.text = getString(R.string.mine_system_setting_cache_loading)
            val cacheSizeText = withContext(Dispatchers.IO) {
                val cacheDirs = mutableListOf<File>()
                cacheDirs.add(cacheDir)
                cacheDirs.add(codeCacheDir)
                externalCacheDir?.let { cacheDirs.add(it) }
                externalCacheDirs?.let { cacheDirs.addAll(it.filterNotNull()) }
                // externalCacheDir is normally also the first entry of externalCacheDirs. distinct
                // drops duplicate paths so those bytes are not counted twice.
                formatCacheSize(cacheDirs.distinct().sumOf { it.computeSize() })
            }
            binding.g.text = cacheSizeText
        }
    }

    // 清除APP的所有缓存文件
    fun clearCache() {
        lifecycleScope.launch {
            val clearedSize = withContext(Dispatchers.IO) {
                val cacheDirs = mutableListOf<File>()
                cacheDirs.add(cacheDir)
                cacheDirs.add(codeCacheDir)
                externalCacheDir?.let { cacheDirs.add(it) }
                externalCacheDirs?.let { cacheDirs.addAll(it.filterNotNull()) }
                cacheDirs.distinct().sumOf { dir ->
                    if (!dir.exists()) {
                        0L
                    } else {
                        // Only the children are deleted; the cache directories themselves stay.
                        // Each size is measured before its delete, so the total includes items
                        // whose delete returned false.
                        val length = dir.listFiles()?.sumOf {
                            val size = it.computeSize()
                            if (it.isDirectory) {
                                it.deleteRecursively()
                            } else {
                                it.delete()
                            }
                            size
                        } ?: 0L
                        length
                    }
                }
            }
            // The total is zero when every directory is missing, empty or unlistable.
            if (clearedSize <= 0L) {
                showToast(getString(R.string.mine_system_setting_cache_not))
            } else {
                showToast(getString(R.string.mine_system_setting_cache_clear))
            }
            // 后续刷新文件缓存大小
            refreshCacheSize()
        }
    }

    // 格式化计算缓存文件大小，并返回结果信息
    private fun formatCacheSize(sizeBytes: Long): String {
        if (sizeBytes <= 0) {
            return "0B"
        }
        val units = arrayOf("B", "KB", "MB", "GB")
        // Takes the base-1024 logarithm, capped at GB. For example, 1536 bytes gives about 1.06,
        // which rounds down to 1, so the result is 1.5KB; 500 bytes gives 0, so the result is
        // 500B.
        val digitGroups = (ln(sizeBytes.toDouble()) / ln(1024.0))
            .toInt()
            .coerceAtMost(units.lastIndex)
        // Sizes of 1024 GB or more stay in GB because of the cap, so 2 TB shows as 2048.0GB.
        val size = sizeBytes / 1024.0.pow(digitGroups.toDouble())
        return if (digitGroups == 0) {
            "${sizeBytes}${units[digitGroups]}"
        } else {
            // String.format uses the default locale, so the decimal separator can be a comma.
            String.format("%.1f%s", size, units[digitGroups])
        }
    }

    // 获取对应文件夹的总大小（默认值：0）
    private fun File?.computeSize(): Long {
        // Works on a nullable receiver so that null directories count as zero. Folders are summed
        // recursively, and listFiles returning null for an unreadable folder also gives zero.
        val target = this ?: return 0L
        if (!target.exists()) {
            return 0L
        }
        if (target.isFile) {
            return target.length()
        }
        return target.listFiles()?.sumOf { it.computeSize() } ?: 0L
    }

    override fun onResume() {
        super.onResume()
        // Repeats the initViews work so that login state and cache size are fresh after returning
        // from another screen.
        binding.h.isVisible = sessionManager.isLoggedIn
        refreshCacheSize()
    }

    override fun onDestroy() {
        // Called with its defaults, so any running download is cancelled and the dialog dismissed
        // before the activity is torn down.
        cancelUpdateDownload()
        super.onDestroy()
    }

}
