/*
 * Shows a web-based authentication page for one report once camera permission allows it, and lets
 * that page call back into the activity. initViews reads the report id and asks for camera access,
 * and the permission result triggers loadPage. loadPage configures the view only on its first
 * call, guarded by webInitialized, and on every call loads the page URL with the id and a
 * timestamp. The lifecycle overrides forward pause and resume to the view only after that setup,
 * and onResume retries the load when permission was granted later. Page-origin checks gate both
 * media permission grants and nothing else.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.app.databinding.ActivityReportingAuthenticationBinding
import cn.solmeza.tanxian.baselib.permission.PermissionGroup

import dagger.hilt.android.AndroidEntryPoint
import unnamed.AuthenticationNavigator

@AndroidEntryPoint
class ReportingAuthenticationActivity : Hilt_ReportingAuthenticationActivity<ActivityReportingAuthenticationBinding>() {

    /**
     * Stays at defaultId (0) unless the intent carries "id"; onResume only auto-loads for ids
     * above zero, while the permission callback in initViews loads whatever value is here.
     */
    var reportId: Int = defaultId
    /**
     * Set once all one-time setup in loadPage is done; the lifecycle methods check it so they
     * never touch an unconfigured view.
     */
    var webInitialized = false

    @Suppress("SetJavaScriptEnabled")
    fun loadPage() {
        // Settings, cookies, the "android" bridge and both clients are attached once; later calls
        // skip straight to loading the URL.
        if (!webInitialized) {
            binding.c.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
                allowFileAccess = true
                databaseEnabled = true
                userAgentString = "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0.0.0 Mobile Safari/537.36"
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.c, true)
            CookieManager.getInstance().setAcceptCookie(true)
            binding.c.addJavascriptInterface(WebAppBridge(), "android")
            binding.c.webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Any certificate error stops the load instead of proceeding.
                    handler?.cancel()
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url?.toString() ?: return false
                    // Every navigation is reloaded in this same view rather than handed to another
                    // app.
                    view?.loadUrl(url)
                    return true
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // A null or blank URL returns false, leaving the default handling in place.
                    if (url.isNullOrBlank()) return false
                    view?.loadUrl(url)
                    return true
                }
            }
            binding.c.webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest?) {
                    if (request == null) return
                    // All requested resources are granted only to pages from the auth page's
                    // origin; requests from any other origin are denied.
                    if (isAuthPageOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }
            }
            webInitialized = true
        }
        val pageUrl = AppBusinessConfig.buildApiUrl("/page/auth/index_adventure.html?")
        // Pick the separator that lets the query parameters be appended to the page URL
        val separator = when {
            pageUrl.endsWith("?") -> ""
            pageUrl.endsWith("&") -> ""
            pageUrl.contains("?") -> "&"
            else -> "?"
        }
        binding.c.loadUrl(
            "${pageUrl}${separator}pid=$reportId&Sign=${System.currentTimeMillis()}"
        )
    }

    private fun isAuthPageOrigin(origin: Uri?): Boolean {
        val authPage = Uri.parse(AppBusinessConfig.buildApiUrl("/page/auth/index_adventure.html?"))
        val host = authPage.host ?: return false
        return origin != null &&
            host.equals(origin.host, ignoreCase = true) &&
            authPage.scheme.equals(origin.scheme, ignoreCase = true) &&
            authPage.port == origin.port
    }

    override fun onDestroy() {
        if (webInitialized) {
            binding.c.apply {
                // Blank content and cleared history come before destroy so the page is unloaded
                // first. The whole block is skipped if loadPage never ran.
                loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                clearHistory()
                destroy()
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (webInitialized) binding.c.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Handles a grant made while away: if setup has not happened yet, a positive id and a
        // granted camera group start the first load here.
        if (webInitialized) binding.c.onResume() else if (reportId > 0 && permissionManager.isGroupGranted(PermissionGroup.CAMERA_CAPTURE)) loadPage()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityReportingAuthenticationBinding = ActivityReportingAuthenticationBinding.inflate(inflater)

    override fun initViews() {
        reportId = intent.getIntExtra("id", defaultId)
        permissionManager.request(PermissionGroup.CAMERA_CAPTURE, "reporting_auth_camera") { result ->
            if (result.permanentlyDeniedPermissions.isNotEmpty()) return@request
            loadPage()
        }
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.b.setTitle(getString(R.string.reporting_authentication_title))
        binding.b.setStatusBarInsetEnabled(true)
    }

    inner class WebAppBridge {
        @JavascriptInterface
        fun clossView() {
            runOnUiThread(AuthenticationNavigator(this@ReportingAuthenticationActivity, 0))
        }

        @JavascriptInterface
        fun viewClose() {
            runOnUiThread(AuthenticationNavigator(this@ReportingAuthenticationActivity, 1))
        }
    }

    companion object {
        const val defaultId = 0
    }

}
