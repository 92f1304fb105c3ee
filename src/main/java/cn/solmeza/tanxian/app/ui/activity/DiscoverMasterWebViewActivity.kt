/*
 * Shows the page named by the "url" extra in a WebView and sends every main-frame navigation
 * through handleUrl. There, http and https stay in the WebView with an X-Requested-With header set
 * to the package name, and other schemes go to another app. initWithBundle sets up settings,
 * cookies, a JavaScript bridge named "android", the page and chrome clients and back handling.
 * initViews then loads the URL, or finishes when it is blank. An optional "fixed_width" extra
 * hides horizontal scrolling and injects width-limiting CSS after each page finishes.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityCommonWebViewBinding
import cn.solmeza.tanxian.baselib.ui.BaseActivity

import kotlin.LazyThreadSafetyMode

import org.json.JSONObject

import unnamed.ScrollResetListener
import unnamed.WebViewExternalLinkCallback

class DiscoverMasterWebViewActivity : BaseActivity<ActivityCommonWebViewBinding>() {

    /**
     * Filled from the intent in initViews. Later navigations through handleUrl do not update it.
     */
    var currentUrl: String = ""
    /**
     * The host check in onPageFinished only runs while this is false.
     */
    var weixinCheckDone = false

    /**
     * Read lazily without locking because it is used only from main-thread callbacks. It is false
     * when the extra is absent.
     */
    private val fixedWidthPolicy: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra("fixed_width", false)
    }

    /**
     * Loading is stopped and the WebView destroyed before super.onDestroy, so no page work
     * continues past the activity.
     */
    override fun onDestroy() {
        binding.webView.stopLoading()
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCommonWebViewBinding {
        return ActivityCommonWebViewBinding.inflate(inflater)
    }

    override fun initViews() {
        currentUrl = intent.getStringExtra("url").orEmpty()
        if (currentUrl.isBlank()) {
            showToast(getString(R.string.app_external_webview_missing_url))
            finish()
            return
        }
        // The first load carries the same header that handleUrl adds to every later http or https
        // load.
        binding.webView.loadUrl(currentUrl, mapOf("X-Requested-With" to packageName))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.header.setStatusBarInsetEnabled(true)
        binding.header.setTitle(getString(R.string.app_discover_master_title))
        binding.header.setOnBackClickListener { finish() }

        if (fixedWidthPolicy) {
            with(binding.webView) {
                isHorizontalScrollBarEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
                setOnScrollChangeListener(ScrollResetListener())
            }
        }

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            allowFileAccess = true
            databaseEnabled = true
            // getDefaultUserAgent can throw. The result then becomes an empty string, and the
            // fixed agent below is used.
            val defaultUa = runCatching { WebSettings.getDefaultUserAgent(this@DiscoverMasterWebViewActivity) }.getOrNull().orEmpty()
            // Takes out the WebView markers. For example "...; wv) AppleWebKit/537.36 (KHTML, like
            // Gecko) Version/4.0 Chrome/..." becomes "...) AppleWebKit/537.36 (KHTML, like Gecko)
            // Chrome/...".
            val cleanedUa = defaultUa
                .replace("; wv", "")
                .replace(" Version/4.0", "")
                .replace("Version/4.0 ", "")
                .trim()
            userAgentString = cleanedUa.ifBlank {
                "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0.0.0 Mobile Safari/537.36"
            }
            // HTTPS pages are not allowed to load any HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        CookieManager.getInstance().setAcceptCookie(true)

        // Page scripts can call window.android.viewClose() to close this screen.
        binding.webView.addJavascriptInterface(WebCloseBridge(), "android")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // This runs again after each page because a new document drops the earlier style.
                // The script finds the style element by its id, so a rerun replaces its text
                // rather than adding a second one. JSONObject.quote turns the CSS into a valid
                // JavaScript string literal.
                if (fixedWidthPolicy) {
                    view.isHorizontalScrollBarEnabled = false
                    view.overScrollMode = View.OVER_SCROLL_NEVER
                    view.setOnScrollChangeListener(ScrollResetListener())
                    view.evaluateJavascript(
                        """
                        (function() {
                            var styleId = 'ztx-safety-guide-width-policy';
                            var style = document.getElementById(styleId);
                            if (!style) {
                                style = document.createElement('style');
                                style.id = styleId;
                                (document.head || document.documentElement).appendChild(style);
                            }
                            style.textContent = ${JSONObject.quote(FIXED_WIDTH_CSS)};
                            document.documentElement.scrollLeft = 0;
                            if (document.body) {
                                document.body.scrollLeft = 0;
                            }
                        })();
                        """.trimIndent(),
                        null
                    )
                }
                val currentPageUrl = url.orEmpty()
                if (!weixinCheckDone) {
                    // A URL that fails to parse, or has no host, counts as not matching.
                    val isWeixinPage = runCatching {
                        Uri.parse(currentPageUrl).host.equals("mp.weixin.qq.com", ignoreCase = true)
                    }.getOrDefault(false)
                    if (isWeixinPage) {
                        // The script returns true only when the first 200 characters of the body
                        // text contain both phrases. That boolean and the page URL go to
                        // WebViewExternalLinkCallback.
                        val js = "(function(){var t=document.body&&document.body.innerText?document.body.innerText.slice(0,200):'';return t.indexOf('环境异常')>=0&&t.indexOf('去验证')>=0;})()"
                        view.evaluateJavascript(js, WebViewExternalLinkCallback(this@DiscoverMasterWebViewActivity, currentPageUrl))
                    }
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling the handler stops any page with a certificate error from loading. No
                // prompt is shown.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Subframe navigations skip handleUrl and load inside the WebView as usual.
                if (!request.isForMainFrame) {
                    return false
                }
                return handleUrl(this@DiscoverMasterWebViewActivity, url)
            }

            // This older overload is the one called on platforms before API 24. It has no
            // main-frame check, so every navigation goes through handleUrl.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrl(this@DiscoverMasterWebViewActivity, url)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // The dialog is built on the UI thread. A request that arrives while the activity
                // is finishing is denied at once. Dismissing the dialog without a button also
                // denies, so every request is answered.
                runOnUiThread {
                    if (isFinishing || isDestroyed) {
                        request.deny()
                        return@runOnUiThread
                    }
                    AlertDialog.Builder(this@DiscoverMasterWebViewActivity)
                        .setTitle(request.origin.toString())
                        .setMessage(request.resources.joinToString("\n"))
                        .setPositiveButton(android.R.string.ok) { _, _ -> request.grant(request.resources) }
                        .setNegativeButton(android.R.string.cancel) { _, _ -> request.deny() }
                        .setOnCancelListener { request.deny() }
                        .show()
                }
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                // A blank or null page title leaves the header title unchanged.
                if (!title.isNullOrBlank()) {
                    binding.header.setTitle(title)
                }
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back first walks through the WebView's history and only closes the screen when there
            // is nothing left to go back to.
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * This always returns true, so the WebView never continues a navigation by itself. For http
     * and https, the URL is reloaded here with the header. For example, "tel:10086" becomes an
     * ACTION_VIEW intent; with no app to handle it, the exception is caught and a toast shown. The
     * fragmentActivity argument is always this activity.
     */
    private fun handleUrl(fragmentActivity: DiscoverMasterWebViewActivity, url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            binding.webView.loadUrl(url, mapOf("X-Requested-With" to packageName))
            return true
        }
        fragmentActivity.runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.onFailure {
            showToast(getString(R.string.app_external_webview_scheme_not_found))
        }
        return true
    }

    inner class WebCloseBridge {
        /**
         * The WebView calls JavascriptInterface methods on its own background thread, not the main
         * thread.
         */
        @JavascriptInterface
        fun viewClose() {
            finish()
        }
    }

    companion object {
        /**
         * Forces html and body to full width and hides horizontal overflow. It also caps the width
         * of media, tables and code blocks, and lets long words and preformatted text wrap.
         */
        private const val FIXED_WIDTH_CSS = "html, body {\n    width: 100% !important;\n    max-width: 100% !important;\n    overflow-x: hidden !important;\n    box-sizing: border-box !important;\n}\n.article, .content {\n    max-width: 100% !important;\n    overflow-wrap: anywhere !important;\n}\nimg, video, iframe, canvas, svg, table, pre {\n    max-width: 100% !important;\n}\nimg, video {\n    height: auto !important;\n}\ntable {\n    width: 100% !important;\n    table-layout: fixed !important;\n}\na, p, li, td, th, pre {\n    overflow-wrap: anywhere !important;\n    word-break: break-word !important;\n}\npre {\n    white-space: pre-wrap !important;\n}"
    }
}
