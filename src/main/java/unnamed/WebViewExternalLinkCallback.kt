/*
 * Acts on a JavaScript check result from the web view: on the first "true", it opens the current
 * page (or fallbackUrl when that is blank) in an external viewer and closes the activity.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import cn.solmeza.tanxian.app.ui.activity.DiscoverMasterWebViewActivity

class WebViewExternalLinkCallback(
    val activity: DiscoverMasterWebViewActivity,
    val fallbackUrl: String
) : ValueCallback<String> {

    override fun onReceiveValue(received: String?) {
        // The flag is set before launching, so a failed launch is not retried; with no app to open
        // the link, a toast shows and the activity stays open.
        if (activity.weixinCheckDone || received != "true") return
        activity.weixinCheckDone = true
        val targetUrl = activity.currentUrl
            .takeIf { currentUrl -> currentUrl.isNotBlank() }
            ?: fallbackUrl
        try {
            activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(targetUrl)))
            activity.finish()
        } catch (e: ActivityNotFoundException) {
            activity.showToast(activity.getString(2131951728))
        }
    }
}
