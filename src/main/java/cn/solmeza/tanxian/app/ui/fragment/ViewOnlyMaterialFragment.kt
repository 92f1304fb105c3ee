/*
 * Shows a report's material as HTML in a WebView, together with a feedback panel and the shared
 * bottom page bar. initViews resolves the report code from the arguments or the hosting activity
 * and starts the material load. initWithBundle configures the WebView. onObserve turns each state
 * that carries material data into panel visibility, feedback text and page HTML. renderedHtml
 * remembers the last content loaded, so repeated emissions with unchanged content do not reload
 * the page. onDestroyView tears the WebView down and clears that cache, so a recreated view
 * renders the content again.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import cn.solmeza.tanxian.app.databinding.FragmentViewOnlyMaterialBinding
import cn.solmeza.tanxian.app.ui.activity.ViewOnlyReportingActivity
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ViewOnlyMaterialFragment : Hilt_ViewOnlyMaterialFragment<FragmentViewOnlyMaterialBinding, ReportingPostSubmitViewModel>(), ReportingViewOnlyBottomController {

    private val viewModel get() = getViewModel() as ReportingPostSubmitViewModel

    override fun getViewModelClass() = ReportingPostSubmitViewModel::class.java
    private var code = ""
    /**
     * Null means nothing has been loaded. Because null != "", even empty content is rendered on
     * the first emission.
     */
    private var renderedHtml: String? = null

    override fun onBottomAction() {
        if (view == null) return
        // Reads the current flow value, so a missing material state gives null status fields to
        // the helper.
        val state = viewModel.uiStateFlow.value.viewOnlyMaterial
        ReportingViewOnlyUiHelper.bindPageNavigation(
            activity = activity as? ViewOnlyReportingActivity,
            tvStatus = binding.endText,
            ivPrev = binding.startIcon,
            tvPage = binding.startText,
            ivNext = binding.endIcon,
            reportStatus = state?.status,
            reportStatusName = state?.statusStr
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentViewOnlyMaterialBinding = FragmentViewOnlyMaterialBinding.inflate(inflater, container, false)

    override fun initViews() {
        code = requireArguments().getString("code").orEmpty()
        // Fall back to the code held by the hosting activity
        if (code.isBlank()) {
            code = (activity as? ViewOnlyReportingActivity)?.code.orEmpty()
        }
        // A blank code is still passed to the load.
        viewModel.loadViewOnlyMaterial(code)
    }

    @Suppress("SetJavaScriptEnabled")
    override fun initWithBundle(bundle: Bundle?) {
        // Fits the page to the screen width through the wide viewport and overview mode, with zoom
        // controls off.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    override fun onDestroyView() {
        // Loading stops before destroy, and both happen before the base class tears the view down.
        binding.webView.stopLoading()
        binding.webView.destroy()
        // Clearing the cache makes the next view instance load the page even when the content is
        // the same.
        renderedHtml = null
        super.onDestroyView()
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiStateFlow.collect { state ->
                val data = state.viewOnlyMaterial ?: return@collect
                val materialData = data.sonData
                //更新反馈信息
                binding.feedbackLayout.visibility = if(materialData?.checkStatus!=null && materialData?.checkStatus == 2){
                    View.VISIBLE
                }else{
                    View.GONE
                }
                binding.feedbackText.text = materialData?.checkStatusStr.orEmpty()
                onBottomAction()
                // Missing content becomes "", which the HTML template replaces with the localized
                // "not loaded" paragraph.
                val content = materialData?.content.orEmpty()
                // Reload the page only when the content changed
                if (renderedHtml != content) {
                    renderedHtml = content
                    // The content goes into the body unescaped. Line breaks become <br>, so
                    // "a\r\nb" turns into "a<br>b", and newlines inside tags are replaced as well.
                    val html = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta charset="UTF-8">
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <style>
                    * { box-sizing: border-box; }
                    body { font-family: Arial, sans-serif; font-size: 14px; line-height: 1.6; color: #333; padding: 15px; margin: 0; }
                    img { max-width: 100% !important; height: auto !important; }
                    table { width: 100% !important; border-collapse: collapse; }
                    td, th { padding: 8px; border: 1px solid #ddd; }
                </style>
            </head>
            <body>${(if (content.isBlank()) "<p>${getString(cn.solmeza.tanxian.app.R.string.reporting_material_not_loaded)}</p>" else content)
                        .replace("\r", "")
                        .replace("\n", "<br>")}</body>
            </html>
        """.trimIndent()
                    // Loads with no base URL or history URL, so the HTML string is the whole page.
                    binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                }
            }
        }
    }

    override fun isDiscoverFragment(): Boolean = true

    companion object

}
