/*
 * Runs the launch screen: it draws a cached or default background, holds startup behind a stored
 * privacy agreement, and counts down before opening the main screen. Two flows from
 * SplashViewModel drive it. UI state sets the background, the skip label and the countdown length,
 * while startup events either start the countdown or stop it to show an update dialog. A chosen
 * update is downloaded by AppUpdateDownloadManager in a lifecycle coroutine, shown in the dialog
 * and handed to the system installer through FileProvider, with the unknown-sources permission
 * requested first when needed. Failures fall back to normal startup unless the update is forced,
 * which shows the dialog again.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.app.data.model.SplashUiState
import cn.solmeza.tanxian.app.data.model.VersionInfoBean
import cn.solmeza.tanxian.app.databinding.ActivitySplashBinding
import cn.solmeza.tanxian.app.feature.splash.SplashRoute
import cn.solmeza.tanxian.app.feature.splash.SplashRouteResolver
import cn.solmeza.tanxian.app.manager.AppUpdateDownloadManager
import cn.solmeza.tanxian.app.manager.AppUpdateDownloadState
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.dialog.AppUpdateDialog
import cn.solmeza.tanxian.app.ui.dialog.SplashPrivacyAgreementDialog
import cn.solmeza.tanxian.app.ui.viewmodel.SplashStartupEvent
import cn.solmeza.tanxian.app.ui.viewmodel.SplashViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.MultiActionClickListener2
import unnamed.SplashClickListener

/**
 * 启动页 Activity
 *
 * 进入应用后的第一个页面，负责：
 * - 展示启动背景图和跳过按钮
 * - 处理隐私协议同意逻辑
 * - 处理版本更新弹窗、APK 下载与安装
 * - 倒计时结束后跳转主页
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding, SplashViewModel>() {
    companion object {
        /** 更新包下载后保存的文件名 */
        private const val UPDATE_APK_FILE_NAME = "sampleapp_splash_update.apk"
    }

    /** 启动背景图的跳转链接，来自 UI 状态 */
    var jumpUrl: String = ""

    /** 本地缓存的版本信息，供下载弹窗操作复用 */
    private var versionInfo: VersionInfoBean? = null

    /** APK 下载作用域，取消时防止后台协程继续写入 UI */
    private var updateJob: Job? = null

    /** APK 下载管理器 */
    @Inject
    lateinit var updateDownloadManager: AppUpdateDownloadManager

    /** 启动路由解析器 */
    @Inject
    lateinit var routeResolver: SplashRouteResolver

    /** 页面跳转导航器，统一处理主页与 WebView 跳转 */
    @Inject
    lateinit var appNavigator: AppNavigator

    /** 启动倒计时 */
    private var countDownTimer: CountDownTimer? = null

    /** 避免并发进入主页或重复跳转 */
    private var navigating = false

    /** 最近一次应用的倒计时秒数，避免重复启动相同倒计时 */
    private var countdownSeconds: Int = 3

    /** 避免重复触发启动准备链路 */
    private var startupRequested = false

    /** 等待安装授权的 APK 文件 */
    private var pendingApkFile: File? = null

    /** 当前展示中的版本更新弹窗 */
    private var updateDialog: AppUpdateDialog? = null

    /** 当前展示中的隐私协议弹窗 */
    private var privacyDialog: SplashPrivacyAgreementDialog? = null

    /**
     * Reads getViewModel() and casts it to SplashViewModel, the class reported by
     * getViewModelClass.
     */
    private val viewModel get() = getViewModel() as SplashViewModel

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    /**
     * Collects both view-model flows in the given scope. UI state is applied with startupRequested
     * as the permission to restart the countdown, so state emitted before startup only redraws the
     * screen.
     */
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiStateFlow.collect { uiState ->
                applyUiState(uiState, startupRequested)
            }
        }
        scope.launch {
            viewModel.startupEventFlow.collect { event ->
                when (event) {
                    // Ready starts the countdown with the seconds last stored by applyUiState, or
                    // 3 if no state has changed it.
                    SplashStartupEvent.Ready -> {
                        startCountDown(countdownSeconds)
                    }

                    is SplashStartupEvent.VersionUpdate -> {
                        val versionInfo = event.versionInfo
                        // Stops a running countdown so it cannot call navigateToMain while the
                        // dialog is open. The info is cached for the retries in
                        // continueWithoutUpdate and installApk.
                        countDownTimer?.cancel()
                        this@SplashActivity.versionInfo = versionInfo

                        // force == 1 marks a mandatory update; any other value gives a dismissible
                        // dialog.
                        if (versionInfo.force == 1) {
                            showUpdateDialog(versionInfo, isForce = true)
                        } else {
                            showUpdateDialog(versionInfo, isForce = false)
                        }
                    }
                }
            }
        }
    }

    /** 应用当前 UI 状态，并在状态变化时驱动展示与重启动 */
    private fun applyUiState(uiState: SplashUiState, allowStartCountDown: Boolean) {
        // A blank path or a missing file leaves the bitmap null. decodeFile also yields null for a
        // file it cannot decode, so all three cases fall back to bg_default.
        val cachedBackgroundPath = uiState.cachedLauncherBgPath.ifBlank { null }
        val cachedBackgroundBitmap = cachedBackgroundPath?.let {
            java.io.File(it).takeIf(java.io.File::exists)
        }?.let { cachedFile ->
            BitmapFactory.decodeFile(cachedFile.absolutePath)
        }

        if (cachedBackgroundBitmap != null) {
            binding.splashContainer.background =
                BitmapDrawable(resources, cachedBackgroundBitmap)
        } else {
            binding.splashContainer.setBackgroundResource(R.drawable.bg_default)
        }
        jumpUrl = uiState.imageLink
        binding.tvSkip.isVisible = uiState.isSkipVisible
        // Before startup the skip label shows plain text, because no countdown is running to
        // format it.
        if (!allowStartCountDown) {
            binding.tvSkip.text = getString(R.string.text_skip)
        }

        // A restart happens only after startup began, while not navigating, and when the clamped
        // value differs from the current one. Example: with the current value at 3, a state of 5
        // calls startCountDown(5). A state of -2 clamps to 0, which differs from 3 and navigates
        // at once. Otherwise the value is only stored for the next Ready event.
        val targetCountDown = uiState.countdownSeconds.coerceAtLeast(0)
        if (allowStartCountDown &&
            targetCountDown != countdownSeconds &&
            !navigating
        ) {
            startCountDown(targetCountDown)
            return
        }

        countdownSeconds = targetCountDown
    }

    override fun initWithBundle(bundle: Bundle?) {
        // Both views use SplashClickListener, told apart by the second argument, 0 or 1.
        binding.tvSkip.setOnClickListener(SplashClickListener(this, 0))
        binding.splashContainer.setOnClickListener(SplashClickListener(this, 1))
    }

    /**
     * 为协议文本中首次出现的目标片段设置链接颜色，并在点击时打开对应的网页
     */
    private fun bindAgreementSpan(
        builder: SpannableString,
        fullText: String,
        targetText: String,
        linkUrl: String,
        linkTitle: String,
    ) {
        // Only the first occurrence is linked, and a target absent from the text is skipped.
        // Example: in "Read 《A》 and 《B》", the target "《A》" spans indices 5 to 8.
        val targetStart = fullText.indexOf(targetText)
        if (targetStart < 0) return
        val targetEnd = targetStart + targetText.length
        val linkColor = getColor(R.color.primary)

        builder.setSpan(
            ForegroundColorSpan(linkColor),
            targetStart,
            targetEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The click span opens the relative path as a full API URL in the web view.
        // updateDrawState keeps the default link styling from super but forces the same color as
        // the foreground span.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    appNavigator.openWebView(
                        context = this@SplashActivity,
                        url = AppBusinessConfig.buildApiUrl(linkUrl),
                        title = linkTitle
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = linkColor
                }
            },
            targetStart,
            targetEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Links the three agreement titles found in fullText, each to its article page. The web view
     * title is the resource text with 《 and 》 trimmed, so 《Terms》 becomes Terms.
     */
    private fun buildAgreementText(fullText: String): SpannableString {
        val builder = SpannableString(fullText)
        bindAgreementSpan(
            builder = builder,
            fullText = fullText,
            targetText = getString(R.string.app_user_agreement),
            linkUrl = "/page/article.html?id=1",
            linkTitle = getString(R.string.app_user_agreement).trim('《', '》')
        )
        bindAgreementSpan(
            builder = builder,
            fullText = fullText,
            targetText = getString(R.string.app_privacy_policy),
            linkUrl = "/page/article.html?id=2",
            linkTitle = getString(R.string.app_privacy_policy).trim('《', '》')
        )
        bindAgreementSpan(
            builder = builder,
            fullText = fullText,
            targetText = getString(R.string.app_user_agreement_group),
            linkUrl = "/page/article.html?id=2",
            linkTitle = getString(R.string.app_user_agreement_group).trim('《', '》')
        )
        return builder
    }

    override fun initViews() {
        // Draws the current state without allowing a countdown, since startup has not been
        // requested yet.
        applyUiState(viewModel.uiStateFlow.value, allowStartCountDown = false)
        // A stored value of 1 means the agreement was accepted before, so startup is prepared
        // directly and no dialog is built. startupRequested keeps prepareSplash from being called
        // twice.
        if (viewModel.repository.localDataSource.preferenceStore.getInt("agreen") == 1) {
            if (startupRequested) return
            startupRequested = true
            viewModel.prepareSplash()
            return
        }

        privacyDialog?.dismiss()
        val dialog = SplashPrivacyAgreementDialog(this)
        val agreementText = buildAgreementText(getString(R.string.dialog_message_permission_declaration))
        val policyText = buildAgreementText(getString(R.string.dialog_message_personal_information_collection_list))
        // Agreement is recorded before prepareSplash, so later launches take the early-return path
        // above.
        val onAgreed = {
            viewModel.repository.localDataSource.preferenceStore.markAgreed()
            startupRequested = true
            viewModel.prepareSplash()
        }
        val onCancel = {
            finish()
        }
        dialog.agreed = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val dialogBinding = dialog.binding
        dialogBinding.tvAgreement.text = agreementText
        // LinkMovementMethod is needed for ClickableSpan taps to reach onClick, and a highlight
        // color of 0 hides the tap highlight.
        dialogBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        dialogBinding.tvAgreement.highlightColor = 0
        dialogBinding.tvPolicy.text = policyText
        dialogBinding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        dialogBinding.tvPolicy.highlightColor = 0
        // 同意 takes effect only with the check box ticked (kind 4 toasts otherwise).
        dialogBinding.btnAgree.setOnClickListener(MultiActionClickListener2(4, dialog, onAgreed))
        // Declining, or any cancel of the dialog, finishes the activity without starting up.
        dialogBinding.btnDisagree.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        dialog.setOnCancelListener {
            onCancel()
        }

        // 宿主 Activity 已结束或销毁时不展示弹窗
        var hostContext: Context = dialog.context
        // Walks the ContextWrapper chain from the dialog context down to the hosting Activity. If
        // no Activity is found, the dialog is still shown.
        var hostActivity: Activity? = null
        while (true) {
            if (hostContext is Activity) {
                hostActivity = hostContext
                break
            }
            if (hostContext !is ContextWrapper) {
                break
            }
            hostContext = hostContext.baseContext
        }
        // A show() that throws leaves privacyDialog null instead of crashing.
        privacyDialog = if (hostActivity == null || (!hostActivity.isFinishing && !hostActivity.isDestroyed)) {
            runCatching {
                dialog.show()
                dialog
            }.getOrNull()
        } else {
            null
        }
    }


    fun navigateToMain() {
        // The navigating flag blocks re-entry, so the countdown finishing and a skip tap cannot
        // both open the main screen.
        if (navigating || isFinishing || isDestroyed) {
            return
        }
        navigating = true

        countDownTimer?.cancel()

        // MAIN and LOGIN both open the main screen without clearing the task. The activity
        // finishes whatever route is returned.
        when (routeResolver.resolve()) {
            SplashRoute.MAIN, SplashRoute.LOGIN ->
                appNavigator.openMain(
                    context = this,
                    clearTask = false
                )
        }

        /**清除转场动画*/
        overridePendingTransition(0, 0)

        finish()

        /**清除转场动画*/
        overridePendingTransition(0, 0)
    }

    /** 展示版本更新弹窗 */
    private fun showUpdateDialog(
        versionInfo: VersionInfoBean,
        isForce: Boolean
    ) {
        // Dismisses any earlier update dialog so only one is shown.
        updateDialog?.dismiss()

        val dialog = AppUpdateDialog(this)
        dialog.showUpdateInfo(
            versionName = versionInfo.version,
            content = versionInfo.msg,
            forceUpdate = isForce,
            onUpdateClick = {
                cancelPendingUpdate(cancelJob = true, closeDialog = false)
                updateDialog?.showDownloading()
                val job = lifecycleScope.launch {
                    // The download runs in lifecycleScope and is cancelled with the activity.
                    // Before launch, any earlier download is cancelled while the dialog stays open
                    // to show progress.
                    startUpdateDownload(versionInfo.url)
                }
                job.invokeOnCompletion {
                    // The identity check keeps an older job's completion from clearing the
                    // reference to a newer job.
                    if (updateJob === job) {
                        updateJob = null
                    }
                }
                updateJob = job
            },
            onCancelClick = {
                if (!isForce) {
                    // Cancel acts only for optional updates: it abandons any download and
                    // continues startup.
                    continueWithoutUpdate(cancelJob = true)
                }
            }
        )
        updateDialog = dialog.showSafely()

        // If showSafely yields null for an optional update, startup continues so the screen is not
        // left waiting. A forced update that cannot be shown does not continue.
        if (updateDialog == null && !isForce) {
            viewModel.continueAfterVersionCheck()
        }
    }

    /** 订阅更新下载进度，并在成功后尝试触发安装 */
    private suspend fun startUpdateDownload(apkFileUrl: String) {
        // Progress states update the dialog. Success fills it to 100% using the file's length,
        // closes it and starts installation. Failure goes to the fallback. cancelJob is false in
        // both end cases because this code runs inside updateJob itself.
        updateDownloadManager.downloadApk(
            url = apkFileUrl,
            fileName = UPDATE_APK_FILE_NAME
        ).collect { downloadState ->
            when (downloadState) {
                is AppUpdateDownloadState.Progress -> {
                    updateDialog?.updateProgress(
                        percent = downloadState.percent,
                        downloadedBytes = downloadState.bytesDownloaded,
                        totalBytes = downloadState.totalBytes
                    )
                }

                is AppUpdateDownloadState.Success -> {
                    val totalBytes = downloadState.file.length()
                    updateDialog?.updateProgress(
                        percent = 100,
                        downloadedBytes = totalBytes,
                        totalBytes = totalBytes
                    )
                    cancelPendingUpdate(cancelJob = false, closeDialog = true)
                    installApk(downloadState.file)
                }

                is AppUpdateDownloadState.Failure -> {
                    continueWithoutUpdate(cancelJob = false)
                }
            }
        }
    }

    /** 通过 FileProvider 触发系统安装器，Android 8.0+ 需先取得安装未知应用权限 */
    private fun installApk(apkFile: File) {
        // A missing or empty file counts as a failed update.
        if (!apkFile.exists() || apkFile.length() <= 0L) {
            continueWithoutUpdate(cancelJob = true)
            return
        }
        // From Android 8.0, installing needs the per-app unknown-sources permission. The file is
        // kept and the settings screen for this package is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !packageManager.canRequestPackageInstalls()
        ) {
            pendingApkFile = apkFile
            showToast(getString(R.string.text_install_permission_denied))
            val settingsIntent = Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:$packageName")
            )
            launchForResult(settingsIntent) { _ ->
                // installApk checks the install permission again for the pending file.
                val pending = pendingApkFile
                // The pending file is cleared before the retry, so a later result cannot install
                // it again.
                pendingApkFile = null
                if (pending != null) {
                    installApk(pending)
                }
            }
            return
        }

        // getUriForFile throws when the authority is not declared or the file lies outside the
        // provider's configured paths. That counts as a failed update.
        val apkUri = runCatching {
            FileProvider.getUriForFile(
                this,
                "$packageName.baselib.fileprovider",
                apkFile
            )
        }.getOrElse {
            continueWithoutUpdate(cancelJob = true)
            return
        }

        // The installer reads the content URI through the read grant, and NEW_TASK starts it in
        // its own task.
        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val launchResult = runCatching { startActivity(installIntent) }
        // If starting the installer throws, a forced update shows its dialog again and an optional
        // one continues startup.
        if (launchResult.isFailure) {
            showToast(getString(R.string.text_install_failed))
            val currentVersionInfo = versionInfo
            if (currentVersionInfo != null && currentVersionInfo.force == 1) {
                showUpdateDialog(currentVersionInfo, isForce = true)
            } else {
                viewModel.continueAfterVersionCheck()
            }
        }
    }

    /** 更新失败或放弃升级后继续进入后续流程，强制升级时重新展示更新弹窗 */
    private fun continueWithoutUpdate(cancelJob: Boolean) {
        // Forced updates loop back to the dialog, so startup continues only for optional ones.
        cancelPendingUpdate(cancelJob = cancelJob, closeDialog = true)
        showToast(getString(R.string.text_update_failed_message))
        val currentVersionInfo = versionInfo
        if (currentVersionInfo != null && currentVersionInfo.force == 1) {
            showUpdateDialog(currentVersionInfo, isForce = true)
            return
        }
        viewModel.continueAfterVersionCheck()
    }

    /** 取消当前更新下载流程，并按需关闭弹窗 */
    private fun cancelPendingUpdate(cancelJob: Boolean, closeDialog: Boolean) {
        // updateJob is cleared even when it is not cancelled, so a finished download leaves no
        // stale reference.
        if (cancelJob) {
            updateJob?.cancel(null)
        }
        updateJob = null
        if (closeDialog) {
            updateDialog?.dismiss()
            updateDialog = null
        }
    }

    private fun startCountDown(seconds: Int) {
        countDownTimer?.cancel()
        // Negative seconds clamp to 0, which navigates at once without a timer.
        countdownSeconds = seconds.coerceAtLeast(0)

        if (countdownSeconds == 0) {
            navigateToMain()
            return
        }

        binding.tvSkip.text =
            getString(R.string.splash_skip_with_countdown, countdownSeconds)

        // Ticks every second for seconds × 1000 ms, and onFinish navigates.
        countDownTimer = object : CountDownTimer(
            countdownSeconds * 1000L,
            1000L
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2,999 ms left shows 2.
                val remainSeconds = (millisUntilFinished / 1000L).coerceAtLeast(0)

                binding.tvSkip.text =
                    getString(
                        R.string.splash_skip_with_countdown,
                        remainSeconds.toInt()
                    )
            }

            override fun onFinish() {
                navigateToMain()
            }
        }.start()
    }

    /**
     * 启用 edge-to-edge 并设置状态栏样式
     */
    override fun preCreate() {
        enableEdgeToEdge()
        setLightStatusBar(false)
    }

    /**
     * 拦截重复启动：当前 Activity 不是任务栈根时直接 finish，
     * 由已有的启动流程继续承载。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must still run before finish, since Android throws when an Activity skips
        // it. A non-root instance closes and leaves the existing task in place.
        if (!isTaskRoot) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

    override fun onDestroy() {
        // Cancels the timer, dismisses both dialogs and cancels any download before the views go
        // away.
        countDownTimer?.cancel()
        countDownTimer = null
        privacyDialog?.dismiss()
        privacyDialog = null
        cancelPendingUpdate(cancelJob = true, closeDialog = true)
        super.onDestroy()
    }
}
