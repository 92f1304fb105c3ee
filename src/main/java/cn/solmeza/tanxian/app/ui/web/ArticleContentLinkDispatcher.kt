/*
 * Turns a resolved link destination into an action: load in place, open the in-app WebView, hand
 * off to another app, or report failure through the callback.
 */
package cn.solmeza.tanxian.app.ui.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.activity.SafetyClassInfoActivity
import unnamed.SafetyClassSupplier

/**
 * 统一处理页面跳转、App 内 WebView 预览和系统外部应用。
 */
internal class ArticleContentLinkDispatcher(
    private val activity: SafetyClassInfoActivity,
    private val navigator: AppNavigator,
    private val callback: SafetyClassSupplier,
) {
    /**
     * Returns true when the WebView must not load rawUrl itself. Resolution also receives the
     * page's current URL.
     */
    fun handleUrl(
        view: WebView,
        rawUrl: String,
        allowMoreThanHalfPageZoom: Boolean,
    ): Boolean = when (val destination = ArticleContentLinkResolver.resolve(rawUrl, view.url)) {
        is ArticleContentLinkDestination.InPage -> {
            // An in-page link loads in this same view only when the flag is set. Otherwise false
            // lets the WebView load it normally.
            if (allowMoreThanHalfPageZoom) {
                view.loadUrl(destination.url)
                true
            } else {
                false
            }
        }

        is ArticleContentLinkDestination.Web -> true.also {
            runCatching {
                navigator.openWebView(activity, destination.url)
            }.onFailure {
                callback.invoke()
            }
        }

        is ArticleContentLinkDestination.External -> true.also {
            runCatching {
                // ACTION_VIEW with no app to handle it throws, and the failure path invokes the
                // callback.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(destination.url)))
            }.onFailure {
                callback.invoke()
            }
        }

        // Invalid links are consumed, so nothing loads, and the callback is invoked.
        ArticleContentLinkDestination.Invalid -> true.also {
            callback.invoke()
        }
    }
}
