package cn.solmeza.tanxian.app.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.webkit.WebView

/**
 * Shows an agreement under its title in a dialog. The text is a page address (http...) or the
 * agreement's own HTML, as the reporting endpoints send it.
 */
fun showPrivacyWebDialog(context: Context, title: String, url: String?) {
    val webView = WebView(context)
    val content = url.orEmpty()
    if (content.startsWith("http")) {
        webView.loadUrl(content)
    } else {
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
    }
    AlertDialog.Builder(context).setTitle(title).setView(webView).setPositiveButton(android.R.string.ok, null).show()
}
