/*
 * Stops any page load that hits a certificate error, and keeps navigations inside the same WebView
 * by loading the target URL itself.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 这是救援认证页面的 WebViewClient。
 * 负责 SSL 错误处理和页面内跳转。
 */
class RescueAuthWebViewClient : WebViewClient() {

    /**
     * 证书校验失败时中止加载。
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }

    /**
     * URL 跳转统一在当前 WebView 内加载。
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true tells WebView the app has handled the navigation. When there is no URL,
        // returning false leaves the navigation to WebView's default handling.
        val url = request?.url?.toString() ?: return false
        view?.loadUrl(url)
        return true
    }

    /**
     * 兼容老版本 WebView 的字符串回调入口。
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Older WebView versions call this String overload instead of the one above, and it
        // follows the same rules.
        if (url.isNullOrBlank()) return false
        view?.loadUrl(url)
        return true
    }
}
