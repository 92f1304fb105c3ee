/*
 * Loads one news article by the id passed in the intent and renders it in a WebView as a generated
 * HTML page. initViews asks DiscoverNewsDetailViewModel for the detail. The DetailLoaded or
 * LoadFailed event on pageEvents then switches between the WebView and a status text. The page is
 * built locally from the bean's title, HTML body or escaped summary, with JavaScript and DOM
 * storage turned off.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.core.view.isVisible

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.DiscoverNewsDetailBean
import cn.solmeza.tanxian.app.databinding.ActivityDiscoverNewsDetailBinding
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverNewsDetailEvent
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverNewsDetailViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoverNewsDetailActivity :
    Hilt_DiscoverNewsDetailActivity<ActivityDiscoverNewsDetailBinding, DiscoverNewsDetailViewModel>() {

    companion object {
        /**
         * Base URL for the generated page, so relative links and image paths in the article
         * resolve against it.
         */
        private const val ARTICLE_BASE_URL = "https://articles.example/"
    }

    override fun getViewModelClass() = DiscoverNewsDetailViewModel::class.java

    @get:JvmName("typedViewModel")
    private val viewModel get() = getViewModel() as DiscoverNewsDetailViewModel

    /**
     * Missing extra yields 0, which is still passed to loadDetail; unsynchronized lazy is enough
     * because it is read on the main thread.
     */
    private val pageId: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("newsId", 0) }

    override fun createBinding(inflater: LayoutInflater): ActivityDiscoverNewsDetailBinding {
        return ActivityDiscoverNewsDetailBinding.inflate(inflater)
    }

    override fun initViews() {
        viewModel.loadDetail(pageId)
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.home_my_news))
        binding.header.setStatusBarInsetEnabled(true)
        binding.webView.setBackgroundColor(Color.WHITE)
        // A plain WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.apply {
            javaScriptEnabled = false
            domStorageEnabled = false
            loadsImagesAutomatically = true
            // Compatibility mode lets the secure base page load some insecure content, such as
            // images.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override suspend fun onObserve(scope: kotlinx.coroutines.CoroutineScope) {
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is DiscoverNewsDetailEvent.DetailLoaded -> {
                        showContent(event.detail)
                    }

                    is DiscoverNewsDetailEvent.LoadFailed -> {
                        showError(event.message)
                    }
                }
            }
        }
    }

    private fun showContent(detail: DiscoverNewsDetailBean) {
        binding.statusText.isVisible = false
        binding.webView.isVisible = true
        // The final null means no history URL is recorded for this generated page.
        binding.webView.loadDataWithBaseURL(
            ARTICLE_BASE_URL,
            buildArticleHtml(detail),
            "text/html",
            "utf-8",
            null,
        )
    }

    private fun buildArticleHtml(detail: DiscoverNewsDetailBean): String {
        // A blank title falls back to a localized string; either way it is escaped before going
        // into the h1.
        val title = detail.title.ifBlank { getString(R.string.item_news) }
        // Without HTML content the plain summary is shown, escaped.
        val articleContent = detail.articleContent.ifBlank {
            Html.escapeHtml(detail.summary)
        }
        // trimIndent strips the shared leading spaces, so the document starts with the doctype
        // line; the styles cap images at the page width and center the title.
        return """
            <!doctype html>
            <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0" />
                <style>
                    body { margin: 0; padding: 0; background: #FFFFFF; color: #000000; font-size: 14px; line-height: 1.65; font-family: sans-serif; }
                    .article { padding: 17px; box-sizing: border-box; }
                    h1 { margin: 0 0 12px 0; color: #000000; font-size: 16px; line-height: 1.45; font-weight: 700; text-align: center; }
                    .content { color: #000000; font-size: 14px; }
                    .content img { max-width: 100%; height: auto; }
                    .content p { margin: 0 0 12px 0; }
                </style>
            </head>
            <body>
                <div class="article">
                    <h1>${Html.escapeHtml(title)}</h1>
                    <div class="content">$articleContent</div>
                </div>
            </body>
            </html>
        """.trimIndent()
    }

    /**
     * The WebView is hidden rather than cleared, so any earlier page stays loaded behind the
     * message.
     */
    private fun showError(message: String) {
        binding.webView.isVisible = false
        binding.statusText.text = message
        binding.statusText.isVisible = true
    }
}
