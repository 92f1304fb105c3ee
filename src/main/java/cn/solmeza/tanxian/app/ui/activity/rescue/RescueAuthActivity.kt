/*
 * Hosts the rescuer authentication web page in a WebView placed under a header. createBinding
 * binds the layout by hand, initWithBundle titles the header and initViews asks for camera
 * permission. initWebView configures the view, and loadAuthPage opens the page with the current
 * user's pid. Page events come back through RescueAuthWebChromeClient, RescueAuthWebViewClient and
 * the WebAppNative bridge, whose calls are posted to the UI thread. Pause, resume and teardown
 * touch the WebView only while isViewInitialized is true.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.app.databinding.ActivityRescueAuthBinding
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ExceptionThrower3
import unnamed.RescueAuthRunnable

/**
 * 这是救援员认证 WebView 页面。
 */
@AndroidEntryPoint
class RescueAuthActivity : Hilt_RescueAuthActivity<ActivityRescueAuthBinding>() {

    /**
     * 这是会话管理器。
     * 页面通过它取当前登录用户 `pid`。
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * 这是应用导航器。
     */
    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * WebView 是否已初始化。
     */
    var isViewInitialized = false

    /**
     * Each required ID is stored in missingId just before its lookup, so when a lookup returns
     * null the thrown message names the resource that failed. The root must be a ConstraintLayout,
     * or the cast throws.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityRescueAuthBinding {
        val view = inflater.inflate(R.layout.activity_rescue_auth, null, false)
        var missingId = 2131364380
        val header = ViewBindings.findChildViewById(view, 2131364380) as SecondaryHeaderView?
        if (header != null) {
            missingId = 2131364422
            val webView = ViewBindings.findChildViewById(view, 2131364422) as WebView?
            if (webView != null) {
                return ActivityRescueAuthBinding(view as ConstraintLayout, header, webView)
            }
        }
        throw NullPointerException(
"Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun initViews() {
        // Page-level camera grants made in RescueAuthWebChromeClient only take effect if the app
        // itself holds this permission. The outcome goes to PermissionResultHandler, built with
        // this activity and 1.
        requestPermissions(arrayOf(android.Manifest.permission.CAMERA), PermissionResultHandler(this, 1))
    }

    /**
     * 这是页面默认状态初始化入口。
     * 这里设置状态栏和标题栏。
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.activity_title_rescue_auth))
        binding.header.setStatusBarInsetEnabled(true)
    }

    /**
     * 配置 WebView 并挂上客户端回调和 JS 桥。
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        val webView = binding.webView
        // JavaScript must be on for the page to call the WebAppNative bridge registered below.
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = RescueAuthWebChromeClient(this)
        webView.webViewClient = RescueAuthWebViewClient()
        webView.addJavascriptInterface(WebAppBridge(), "WebAppNative")
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        // A value of 100 keeps page text at its own size whatever the system font scale is.
        webView.settings.textZoom = 100
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
    }

    /**
     * 拼接认证页地址并加载，附带当前用户 pid 与时间戳。
     */
    fun loadAuthPage() {
        val webView = binding.webView
        val baseUrl = AppBusinessConfig.buildApiUrl("/page/auth/index_rescuer.html?")
        // Chooses the joiner for the query string. It is nothing if the URL already ends in '?' or
        // '&', '&' if a '?' appears elsewhere, and '?' otherwise. For example, a URL ending
        // 'index_rescuer.html?' with pid 42 becomes 'index_rescuer.html?pid=42&Sign=' followed by
        // the current epoch milliseconds, so each load has a distinct query.
        val symbol = if (baseUrl.endsWith("?") || baseUrl.endsWith("&")) {
            ""
        } else if (baseUrl.contains("?")) {
            "&"
        } else {
            "?"
        }
        val url = "$baseUrl${symbol}pid=${sessionManager.currentUserId()}&Sign=${System.currentTimeMillis()}"
        webView.loadUrl(url)
    }

    /**
     * 这里统一处理页面关闭时的 WebView 资源回收。
     */
    override fun onDestroy() {
        if (isViewInitialized) {
            binding.webView.apply {
                // Blanks the page and clears its history, then detaches the view from its parent
                // before destroy(), since a WebView should be destroyed only after it leaves the
                // view hierarchy. All of this runs before super.onDestroy().
                loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                clearHistory()
                (parent as? ViewGroup)?.removeView(this)
                destroy()
            }
        }
        super.onDestroy()
    }

    /**
     * WebView 生命周期跟随 Activity 暂停。
     */
    override fun onPause() {
        if (isViewInitialized) {
            binding.webView.onPause()
        }
        super.onPause()
    }

    /**
     * 恢复时再交还给 WebView。
     */
    override fun onResume() {
        super.onResume()
        if (isViewInitialized) {
            binding.webView.onResume()
        }
    }

    /**
     * 这里封装网页调用的 JS 桥方法，回调切回主线程执行。
     */
    inner class WebAppBridge {
        @JavascriptInterface
        fun viewClose() {
            runOnUiThread(RescueAuthRunnable(this@RescueAuthActivity, 0))
        }

        @JavascriptInterface
        fun clossView() {
            runOnUiThread(RescueAuthRunnable(this@RescueAuthActivity, 1))
        }
    }
}
