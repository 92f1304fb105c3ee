/*
 * Answers the auth page's requests for device resources and copies page titles into the activity's
 * header. A request is granted only when its origin has the same scheme and host as the URL built
 * for the auth page; otherwise it is denied.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import cn.solmeza.tanxian.app.config.AppBusinessConfig

/**
 * 这是救援认证页面的 WebChromeClient。
 * 负责网页权限请求和标题回调。
 */
class RescueAuthWebChromeClient(
    private val activity: RescueAuthActivity
) : WebChromeClient() {

    /**
     * 网页请求资源权限时，仅对认证页同源页面放行所请求的资源。
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        if (request == null) return
        if (isAuthPageOrigin(request.origin)) {
            request.grant(request.resources)
        } else {
            request.deny()
        }
    }

    private fun isAuthPageOrigin(origin: Uri?): Boolean {
        // An origin with no host never matches, so its requests are denied. Scheme and host are
        // compared ignoring case.
        if (origin == null || origin.host.isNullOrEmpty()) return false
        val authUri = Uri.parse(AppBusinessConfig.buildApiUrl("/page/auth/index_rescuer.html?"))
        return origin.scheme.equals(authUri.scheme, ignoreCase = true) &&
            origin.host.equals(authUri.host, ignoreCase = true)
    }

    /**
     * 网页返回标题后，页面标题区需要同步更新。
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Blank titles are skipped, so the header keeps the title it already shows.
        if (!title.isNullOrBlank()) {
            activity.binding.header.setTitle(title)
        }
    }
}
