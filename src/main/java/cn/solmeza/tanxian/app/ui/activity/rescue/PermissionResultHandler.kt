/*
 * Handles the result map of a multi-permission request and picks one of two paths by kind: 0 means
 * microphone recording on MainSosRescueActivity, and any other value means camera authentication
 * on RescueAuthActivity. Each path casts the stored activity to its own type, so a kind that
 * doesn't match the activity passed in throws ClassCastException. When access is granted, the
 * audio path replaces the recorder, starts a new file and drives the recording UI and timer. The
 * camera path sets up the WebView once and loads the auth page. When access is denied, both paths
 * show a toast, and the camera path also closes the activity.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.Manifest
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.manager.SosAudioRecorder
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import java.io.File
import kotlinx.coroutines.launch

/** 权限请求结果回调：kind 为 0 时处理录音权限，其余情况处理摄像头权限 */
class PermissionResultHandler(
    private val activity: BaseActivity<*>,
    private val kind: Int
) : (Map<String, Boolean>) -> Unit {

    /**
     * The map is permission name to granted flag; kind alone decides which handler reads it.
     */
    override fun invoke(result: Map<String, Boolean>) {
        when (kind) {
            0 -> onResult(result)
            else -> onCameraResult(result)
        }
    }

    private fun onResult(result: Map<String, Boolean>) {
        val sosActivity = activity as MainSosRescueActivity
        // A missing key reads as null, which is not true, so an absent entry is treated like a
        // denial.
        if (result[Manifest.permission.RECORD_AUDIO] == true) {
            // Stops playback and the previous recorder before its reference is overwritten, so no
            // earlier recording is left running unreferenced.
            sosActivity.stopPlayback()
            sosActivity.audioRecorder?.stopRecording()
            val recorder = SosAudioRecorder(sosActivity)
            sosActivity.audioRecorder = recorder
            // Each take gets a unique name from the current millis, e.g.
            // sos_rescue_1700000000000.m4a inside the sos_rescue_record cache subfolder.
            val outputFile = File(
                File(sosActivity.cacheDir, "sos_rescue_record"),
                "sos_rescue_${System.currentTimeMillis()}.m4a"
            )
            val success = recorder.startRecording(outputFile.absolutePath)

            // On failure the activity already holds the new recorder, but recordedPath,
            // isRecording and the UI are left as they were.
            if (!success) {
                sosActivity.showToast("录音错误")
                return
            }
            sosActivity.recordedPath = outputFile.absolutePath
            sosActivity.isRecording = true
            sosActivity.binding.tvHoldToRecord.visibility = View.GONE
            sosActivity.binding.layoutRecording.visibility = View.VISIBLE
            sosActivity.binding.tvRecordTip.visibility = View.VISIBLE
            sosActivity.binding.tvRecordTip.setText(sosActivity.getString(R.string.sos_drag_to_discard))
            sosActivity.binding.tvRecordTime.visibility = View.VISIBLE

            // Cancels any earlier timer so only one runRecordTimer loop runs; lifecycleScope also
            // cancels it when the activity is destroyed.
            sosActivity.recordTimerJob?.cancel()
            sosActivity.recordTimerJob = null
            sosActivity.recordTimerJob = sosActivity.lifecycleScope.launch {
                sosActivity.runRecordTimer()
            }
        } else {
            sosActivity.showToast("请开启录音权限")
        }
    }

    private fun onCameraResult(result: Map<String, Boolean>) {
        val authActivity = activity as RescueAuthActivity
        if (result[Manifest.permission.CAMERA] == true) {
            // WebView 只初始化一次
            if (!authActivity.isViewInitialized) {
                val webView = authActivity.binding.webView
                val settings: WebSettings = webView.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                settings.allowFileAccess = true
                settings.databaseEnabled = true
                settings.userAgentString = "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0.0.0 Mobile Safari/537.36"
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
                CookieManager.getInstance().setAcceptCookie(true)
                // Page scripts reach the activity's bridge object under the global name "android".
                webView.addJavascriptInterface(authActivity.WebAppBridge(), "android")
                webView.webViewClient = WebViewClient()
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onPermissionRequest(request: PermissionRequest) {
                        // The reply is made on the UI thread because it reads webView.url, and
                        // WebView methods must be called on that thread.
                        authActivity.runOnUiThread {
                            // Only video capture survives the filter, e.g. a request for video
                            // plus audio is granted video alone.
                            val allowed = request.resources.filter {
                                it == PermissionRequest.RESOURCE_VIDEO_CAPTURE
                            }.toTypedArray()
                            // An empty filter result or a foreign origin denies the whole request.
                            if (allowed.isNotEmpty() && isSameOrigin(request.origin, webView.url)) {
                                request.grant(allowed)
                            } else {
                                request.deny()
                            }
                        }
                    }
                }
                authActivity.isViewInitialized = true
            }
            // Runs on every grant, including when the WebView was already set up earlier.
            authActivity.loadAuthPage()
        } else {
            authActivity.showToast("需要摄像头权限才能进行认证")
            // Authentication cannot go ahead without the camera, so the screen closes.
            authActivity.finish()
        }
    }

    /** 仅当请求来源与当前主页面同源时返回 true */
    private fun isSameOrigin(origin: Uri?, pageUrl: String?): Boolean {
        // A null origin or a blank page URL counts as not same-origin.
        if (origin == null || pageUrl.isNullOrEmpty()) return false
        val page = Uri.parse(pageUrl)
        return origin.scheme.equals(page.scheme, ignoreCase = true) &&
            origin.host.equals(page.host, ignoreCase = true) &&
            origin.port == page.port
    }
}
