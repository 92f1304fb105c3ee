/*
 * Routes a WebView's link clicks through ArticleContentLinkDispatcher. Main-frame navigations
 * arrive with the flag false, and new-window requests with the flag true. Multiple-window support
 * is enabled so that onCreateWindow is called at all. It never actually opens a window.
 */
package cn.solmeza.tanxian.app.ui.web

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.activity.SafetyClassInfoActivity
import unnamed.SafetyClassSupplier

internal fun installArticleContentLinkNavigation(
    webView: WebView,
    activity: SafetyClassInfoActivity,
    navigator: AppNavigator,
    callback: SafetyClassSupplier,
) {
    val dispatcher = ArticleContentLinkDispatcher(activity, navigator, callback)
    webView.settings.setSupportMultipleWindows(true)
    webView.webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            // Subframe loads, such as iframes, proceed untouched.
            if (!request.isForMainFrame) return false
            return dispatcher.handleUrl(view, request.url.toString(), allowMoreThanHalfPageZoom = false)
        }

        // Older callback path. It has no main-frame check, so every URL it sees goes to the
        // dispatcher.
        @Suppress("OVERRIDE_DEPRECATION")
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
        ): Boolean = dispatcher.handleUrl(view, url, allowMoreThanHalfPageZoom = false)
    }
    webView.webChromeClient = object : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?,
        ): Boolean {
            val currentWebView = view ?: return false
            val hitTestResult = currentWebView.hitTestResult
            // For a hit on an anchor, extra holds the link URL. Otherwise it is empty.
            val linkUrl = hitTestResult?.extra.orEmpty()
            return if (linkUrl.isNotBlank()) {
                dispatcher.handleUrl(currentWebView, linkUrl, allowMoreThanHalfPageZoom = true)
                // Returning false tells the WebView that no window was created, so resultMsg is
                // never used.
                false
            } else {
                // No link under the hit point: ask the WebView for the focused anchor's href
                val anchorHandler = Handler(
                    Looper.getMainLooper(),
                    ArticleLinkMessageHandler(callback, dispatcher, currentWebView),
                )
                // The href is filled into the message later and delivered on the main looper to
                // ArticleLinkMessageHandler.
                currentWebView.requestFocusNodeHref(anchorHandler.obtainMessage())
                false
            }
        }
    }
}
