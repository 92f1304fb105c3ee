/*
 * Shows one safety-class article, chosen by an integer "id" extra in the launching intent, as a
 * generated HTML page in a WebView. initWithBundle sets up the header, the WebView settings and
 * link handling, and initViews asks the view model to load the article. The result comes back only
 * through pageEvents, which onObserve collects. A DetailLoaded event builds the page with
 * buildSafetyArticleHtml and shows it, while a LoadFailed event hides the WebView and shows the
 * message in tvError, so the two views are switched as a pair.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivitySafetyDetailBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.viewmodel.SafetyClassDetailEvent
import cn.solmeza.tanxian.app.ui.viewmodel.SafetyClassDetailViewModel
import cn.solmeza.tanxian.app.ui.web.installArticleContentLinkNavigation
import unnamed.SafetyClassSupplier
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SafetyClassInfoActivity : Hilt_SafetyClassInfoActivity<ActivitySafetyDetailBinding, SafetyClassDetailViewModel>() {

    companion object {
        /**
         * Created once and shared by every instance, so the device's default locale is fixed when
         * the class is first loaded; formatDate uses it for a day-level date.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    override fun getViewModelClass() = SafetyClassDetailViewModel::class.java

    /**
     * The getter of a property named viewModel would compile to getViewModel(), which clashes on
     * the JVM with the base class method of that name, so the getter is renamed.
     */
    @get:JvmName("typedViewModel")
    private val viewModel get() = getViewModel() as SafetyClassDetailViewModel

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Read once, on first access; a missing extra gives 0, which is still passed to loadDetail.
     * NONE skips locking, so the first access must come from a single thread.
     */
    private val targetId by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra("id", 0)
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Each event switches the screen between the article and the error text.
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is SafetyClassDetailEvent.DetailLoaded -> {
                        val detail = event.detail
                        // A blank title falls back to the generic screen title, which is used for
                        // both the header and the page's h1.
                        val title = detail.title.ifBlank { getString(R.string.title_safety_class) }
                        binding.viewHeader.setTitle(title)
                        // Hides error text that an earlier LoadFailed may have left visible.
                        binding.tvError.visibility = View.GONE
                        binding.webView.visibility = View.VISIBLE
                        // The base URL gives relative links and images in the content something to
                        // resolve against. Blank content falls back to the escaped synopsis,
                        // because content itself goes into the page as raw HTML. A blank image URL
                        // becomes null, so no img tag is written, and a blank visit count shows as
                        // "0".
                        binding.webView.loadDataWithBaseURL(
                            "https://app.example/",
                            buildSafetyArticleHtml(
                                title = title,
                                content = detail.content.ifBlank { Html.escapeHtml(detail.synopsis) },
                                imageUrl = detail.imageInput.takeIf { it.isNotBlank() },
                                date = formatDate(detail.addTime),
                                visitCount = detail.visit_count.ifBlank { "0" }
                            ),
                            "text/html",
                            "utf-8",
                            null
                        )
                    }

                    is SafetyClassDetailEvent.LoadFailed -> {
                        // This is the mirror image of the DetailLoaded branch, so only one of the
                        // two views is visible at a time.
                        binding.webView.visibility = View.GONE
                        binding.tvError.text = event.message
                        binding.tvError.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Looks up each required child in turn, and missingId always holds the id of the lookup being
     * tried, so the exception names the first missing view. For example, if tv_error is found but
     * view_header is not, missingId is view_header when the throw is reached. The root must be a
     * FrameLayout, or the cast fails.
     */
    override fun createBinding(inflater: LayoutInflater): ActivitySafetyDetailBinding {
        val view = inflater.inflate(R.layout.activity_safety_detail, null, false)
        var missingId = R.id.tv_error
        val tvError = ViewBindings.findChildViewById<TextView>(view, R.id.tv_error)
        if (tvError != null) {
            missingId = R.id.view_header
            val viewHeader = ViewBindings.findChildViewById<SecondaryHeaderView>(view, R.id.view_header)
            if (viewHeader != null) {
                missingId = R.id.web_view
                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
                if (webView != null) {
                    return ActivitySafetyDetailBinding(view as FrameLayout, tvError, viewHeader, webView)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.viewHeader.setTitle(getString(R.string.title_safety_class))
        binding.viewHeader.setStatusBarInsetEnabled(true)
        binding.webView.setBackgroundColor(Color.WHITE)
        // JavaScript and DOM storage are off, so the generated page renders as static markup.
        // Compatibility mode lets some plain-http resources, such as content images, load under
        // the https base URL.
        binding.webView.settings.apply {
            javaScriptEnabled = false
            domStorageEnabled = false
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Link clicks inside the WebView are passed to the shared navigation helper, using the
        // injected navigator.
        installArticleContentLinkNavigation(binding.webView, this, appNavigator, SafetyClassSupplier(this, 0))
    }

    override fun initViews() {
        // Starts the load; the article or the error reaches the screen through the collector in
        // onObserve.
        viewModel.loadDetail(targetId)
    }

    private fun formatDate(value: String): String {
        // addTime is taken as seconds since the epoch, and Date expects milliseconds, so
        // "1700000000" becomes 1700000000000. Empty or non-numeric input gives "", which leaves
        // the date part of the meta line empty.
        val timestamp = value.toLongOrNull() ?: return ""
        return dateFormat.format(Date(timestamp * 1000L))
    }

    // Builds the article page: optional cover image, escaped title, raw content HTML and escaped meta line.
    private fun buildSafetyArticleHtml(
        title: String,
        content: String,
        imageUrl: String?,
        date: String,
        visitCount: String
    ): String {
        // escapeHtml does not touch double quotes, so they are replaced afterwards to keep the src
        // attribute closed. Replacing them first would let escapeHtml turn the & of &quot; into
        // &amp;quot;.
        val cover = imageUrl?.let {
            "<img class=\"cover\" src=\"" + Html.escapeHtml(it).replace("\"", "&quot;") + "\" />"
        } ?: ""
        // The meta line is escaped after formatting, so any markup characters in the date, the
        // count or the string resource show up as text.
        val meta = getString(R.string.safety_class_meta, date, visitCount)
        val escapedTitle = Html.escapeHtml(title)
        val escapedMeta = Html.escapeHtml(meta)
        // trimIndent removes the shared leading indentation of the template. Only $content goes in
        // unescaped, so its tags render as HTML.
        return """
            <!doctype html>
            <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0" />
                <style>
                    body { margin: 0; padding: 0; background: #FFFFFF; color: #000000; font-size: 14px; line-height: 1.65; font-family: sans-serif; }
                    .cover { display: block; width: 100%; height: auto; }
                    .article { padding: 17px; box-sizing: border-box; }
                    h1 { margin: 0 0 14px 0; color: #000000; font-size: 16px; line-height: 1.45; font-weight: 700; }
                    .content { color: #000000; font-size: 14px; }
                    .content img { max-width: 100%; height: auto; }
                    .content p { margin: 0 0 12px 0; }
                    .meta { margin-top: 17px; color: #999999; font-size: 12px; }
                </style>
            </head>
            <body>
                $cover
                <div class="article">
                    <h1>$escapedTitle</h1>
                    <div class="content">$content</div>
                    <div class="meta">$escapedMeta</div>
                </div>
            </body>
            </html>
        """.trimIndent()
    }

}
