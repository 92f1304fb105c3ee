/*
 * Shows category-specific guidance as HTML in a WebView. initViews reads the "cate" extra and asks
 * the view model to load guidance for that category. onObserve collects UI state, and each time
 * guidanceHtml differs from the last value seen, it wraps the HTML in a fixed page with a viewport
 * tag and a CSS reset and loads it. Blank HTML is replaced by a localized loading-failed
 * paragraph, and lastHtml is the only state carried between emissions.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebSettings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityReportingGuidanceOpinionsBinding
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 填报指导意见，以 WebView 展示指导内容。
 */
@AndroidEntryPoint
class ReportingGuidanceOpinionsActivity :
    Hilt_ReportingGuidanceOpinionsActivity<ActivityReportingGuidanceOpinionsBinding, ReportingFormViewModel>() {

    override fun isAdventureRecordMenu(): Boolean = true

    private val viewModel get() = getViewModel() as ReportingFormViewModel

    override fun getViewModelClass() = ReportingFormViewModel::class.java

    private var category: Int = DEFAULT_CATE
    /**
     * Starts null, so the first emission always counts as changed and is loaded, even when its
     * HTML is blank.
     */
    private var lastHtml: String? = null

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { state ->
                // 内容未变化时不重新加载
                if (lastHtml != state.guidanceHtml) {
                    val html = state.guidanceHtml
                    lastHtml = html
                    // Example: an emission of "" or "  " renders "<p>" plus the loading-failed
                    // string. lastHtml keeps the blank value, so a second blank emission is not
                    // loaded again.
                    val safeHtml = html.ifBlank { "<p>${getString(R.string.string_loading_data_failed)}</p>" }
                    // With no base URL, relative links and images in the guidance have nothing to
                    // resolve against. The CSS caps images and tables at the body width so wide
                    // content does not overflow the 16px-padded page.
                    binding.webView.loadDataWithBaseURL(
                        null,
                        """<!DOCTYPE html><html><head>
    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
    <meta charset="UTF-8">
    <style>
        * { margin: 0; padding: 0; box-sizing: border-box; }
        body { padding: 16px; font-size: 14px; line-height: 1.6; color: #333; word-wrap: break-word; }
        img { max-width: 100% !important; height: auto !important; display: block; margin: 8px 0; }
        p { margin-bottom: 8px; }
        table { width: 100% !important; border-collapse: collapse; }
        td, th { padding: 8px; border: 1px solid #ddd; }
    </style>
</head><body>$safeHtml</body></html>""",
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the WebView before handing teardown to the base class.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun createBinding(inflater: LayoutInflater) = ActivityReportingGuidanceOpinionsBinding.inflate(inflater)

    override fun initViews() {
        // A missing extra falls back to DEFAULT_CATE, so guidance for category 0 is requested.
        category = intent.getIntExtra("cate", DEFAULT_CATE)
        viewModel.loadGuidance(category)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.headerView.setTitle(getString(R.string.string_guidance_opinions))
        binding.headerView.setStatusBarInsetEnabled(true)
        // Zoom is off, and wide viewport with overview mode fits the page to the screen width,
        // matching the viewport meta tag in the loaded HTML.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            databaseEnabled = true
            setSupportZoom(false)
            builtInZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    companion object {
        const val DEFAULT_CATE = 0
        /**
         * Stores the category under the same "cate" key that initViews reads back.
         */
        fun createIntent(context: Context, cate: Int): Intent {
            return Intent(context, ReportingGuidanceOpinionsActivity::class.java).putExtra("cate", cate)
        }
    }
}
