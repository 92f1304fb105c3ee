package cn.solmeza.tanxian.app

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The host's part of a WebView (registered in src/test/resources/robolectric.properties): Robolectric's WebView
 * renders no page, so this reports each load as a phone's WebView would (onPageStarted, progress, onPageFinished,
 * then the visual-state callback once drawn), gives the view its frame as a phone's engine does, and follows the
 * address that a page's form submit leads to.
 */
@Implements(WebView::class)
class HostWebView : ShadowWebView() {
    @RealObject
    private lateinit var web: WebView

    init {
        performSuccessfulPageLoadClientCallbacks()
    }

    /** A phone's WebView engine gives the view its frame (through WebView's own super_setFrame); Robolectric's gives none. */
    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean = web.PrivateAccess().super_setFrame(left, top, right, bottom)

    @Implementation
    protected fun postVisualStateCallback(requestId: Long, callback: WebView.VisualStateCallback) {
        Handler(Looper.getMainLooper()).post { callback.onComplete(requestId) }
    }

    /** Submits the shown page's form with [fields] (what the user typed) and follows where the answer leads. */
    fun submitForm(vararg fields: Pair<String, String>) {
        val page = URL(lastLoadedUrl)
        val html = page.readText()
        val action = Regex("<form[^>]*action=\"([^\"]*)\"").find(html)?.groupValues?.get(1).orEmpty()
        val hidden = Regex("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"").findAll(html)
            .map { it.groupValues[1] to it.groupValues[2] }
        val conn = URL(page, action).openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { out ->
            out.write((hidden + fields).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        conn.inputStream.use { it.readBytes() }
        conn.getHeaderField("Location")?.let { web.loadUrl(URL(URL(page, action), it).toString()) }
    }
}
