/*
 * Shows one piece of material for verification by rendering its HTML content in a WebView.
 * initWithBundle reads the "code" and "type" extras and sets up the header, buttons and WebView.
 * initViews then asks the view model to load that code. onObserve collects the view model's state
 * to update the status banner and reload the page, and closes the screen when a Checked event
 * arrives. The type value decides which controls appear: type 2 shows the bottom action bar, and
 * type 1 allows the check-status banner.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMaterialVerificationBinding
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ActionFunction
import unnamed.MaterialVerificationClickListener

/**
 * 资料核实：在 WebView 中只展示资料内容
 */
@AndroidEntryPoint
class MaterialVerificationActivity :
    Hilt_MaterialVerificationActivity<ActivityMaterialVerificationBinding, ReportingVerificationModuleViewModel>() {

    override fun isAdventureRecordMenu(): Boolean = true

    /**
     * Each access casts the base class's view model, so a view model of another class would throw
     * ClassCastException here.
     */
    private val viewModel get() = getViewModel() as ReportingVerificationModuleViewModel

    override fun getViewModelClass() = ReportingVerificationModuleViewModel::class.java

    /**
     * Stays empty until initWithBundle copies the "code" extra. It is also passed to loadMaterial
     * and used as the print job name.
     */
    @JvmField var code: String = ""
    /**
     * Defaults to 1. A value of 2 shows the bottom bar, and only 1 lets the status banner appear.
     */
    private var type: Int = 1
    private var lastHtml: String = ""
    /**
     * Needed because lastHtml starts as "": the first content may also be "", and without this
     * flag the page, with its "none" tip, would never load.
     */
    private var htmlLoaded: Boolean = false

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // States without material are skipped. Every other state refreshes the banner, but the
            // WebView reloads only on the first load or when the content changes.
            viewModel.uiState.collect { state ->
                val data = state.material ?: return@collect

                val checkStatus = data.sonData?.checkStatus
                // Both conditions must hold. For example, type 2 with checkStatus 2 still hides
                // the banner.
                binding.checkStatusLayout.visibility = if (type == 1 && checkStatus == 2) View.VISIBLE else View.GONE
                binding.checkStatusText.text = data.sonData?.checkStatusStr.orEmpty()

                val html = data.sonData?.content.orEmpty()
                if (!htmlLoaded || lastHtml != html) {
                    htmlLoaded = true
                    lastHtml = html
                    val isHtmlEmpty = html.isBlank()
                    // Blank content becomes a tip paragraph. Carriage returns are dropped before
                    // newlines are replaced, so "a\r\nb" becomes "a<br>b" with a single break.
                    val htmlContent = (if (isHtmlEmpty) "<p>${getString(R.string.text_tip_none)}</p>" else html)
                        .replace("\r", "")
                        .replace("\n", "<br>")

                    // The stylesheet forces images and tables to the page width and breaks long
                    // words in table cells, so wide content stays on narrow screens.
                    val fullHtml = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta charset="UTF-8">
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <style>
                    * { box-sizing: border-box; }
                    body { font-family: Arial, sans-serif; font-size: 14px; line-height: 1.6; color: #333; padding: 15px; margin: 0; }
                    img { max-width: 100% !important; height: auto !important; display: block; margin: 10px 0; }
                    table { width: 100% !important; table-layout: fixed !important; border-collapse: collapse; }
                    td, th { word-break: break-all !important; padding: 8px; border: 1px solid #ddd; }
                </style>
            </head>
            <body>$htmlContent</body>
            </html>
        """.trimIndent()
                    // Loads the string itself rather than a URL. The "UTF-8" encoding matches the
                    // page's meta charset.
                    binding.webView.loadDataWithBaseURL(null, fullHtml, "text/html", "UTF-8", null)
                }
            }
        }

        scope.launch {
            // Only Checked is acted on. It closes the screen, and all other events are ignored.
            viewModel.eventFlow.collect {
                when (it) {
                    is ReportingVerificationModuleEvent.Checked -> finish()
                    else -> Unit
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops any load in progress and releases the WebView before the base class tears down.
        binding.webView.stopLoading()
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityMaterialVerificationBinding {
        val view = inflater.inflate(R.layout.activity_material_verification, null, false)
        // 逐个查找必需的子视图，缺失时报告其资源名
        var id = R.id.bottom_bar
        // The lookups are nested, and id is reassigned before each one. When a lookup fails, id
        // still holds that view's id, so the exception below names the first missing view.
        val bottomBar = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (bottomBar != null) {
            id = R.id.check_status_layout
            val checkStatusLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (checkStatusLayout != null) {
                id = R.id.check_status_text
                val checkStatusText = ViewBindings.findChildViewById<TextView>(view, id)
                if (checkStatusText != null) {
                    id = R.id.tv_again_verify
                    val tvAgainVerify = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvAgainVerify != null) {
                        id = R.id.tv_print
                        val tvPrint = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvPrint != null) {
                            id = R.id.view_header
                            val viewHeader = ViewBindings.findChildViewById<SecondaryHeaderView>(view, id)
                            if (viewHeader != null) {
                                id = R.id.web_view
                                val webView = ViewBindings.findChildViewById<WebView>(view, id)
                                if (webView != null) {
                                    id = R.id.tv_pass
                                    val tvPass = ViewBindings.findChildViewById<TextView>(view, id)
                                    // The argument order differs from the lookup order (tvPass
                                    // comes before tvPrint) and must match the binding's
                                    // constructor.
                                    if (tvPass != null) return ActivityMaterialVerificationBinding(
                                        view as ConstraintLayout, bottomBar, checkStatusLayout,
                                        checkStatusText, tvAgainVerify, tvPass, tvPrint, viewHeader, webView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initViews(): Unit {
        // Uses code, which holds the intent value only after initWithBundle has run.
        viewModel.loadMaterial(code)
    }

    override fun initWithBundle(bundle: Bundle?): Unit {
        setLightStatusBar(true)

        // 标题固定
        binding.viewHeader.setTitle(getString(R.string.m2_material_verification))
        binding.viewHeader.setStatusBarInsetEnabled(true)

        // 透传参数

        code = intent.getStringExtra("code").orEmpty()
        // Falls back to 1 when the extra is absent.
        type = intent.getIntExtra("type", 1)

        // 重新核实
        ReportingReviewDialogFragment.listenForResult(
            fragmentManager = supportFragmentManager,
            owner = this@MaterialVerificationActivity,
            code = code,
            entityType = 4,
            pid = 0
        ) { _, result ->
            // The re-verification dialog's result rejects the material (status 2) with its comment and photos; Checked then closes.
            ActionFunction(this, 1).invoke(
                result.getString(ReportingReviewDialogFragment.RESULT_COMMENT).orEmpty(),
                result.getStringArrayList(ReportingReviewDialogFragment.RESULT_PHOTOS).orEmpty(),
            )
        }

        // 初始可见性
        binding.bottomBar.visibility = if (type == 2) View.VISIBLE else View.GONE

        // WebView 配置，适配窄屏
        val webSettings = binding.webView.settings
        // Scripts in the loaded content do not run, while DOM storage stays enabled.
        webSettings.javaScriptEnabled = false
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        // Together with the page's width=device-width viewport, these settings lay the page out to
        // the screen width.
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        // Lets the page load resources from insecure origins instead of blocking them.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // 打印
        binding.tvPrint.setOnClickListener {
            (getSystemService(PRINT_SERVICE) as PrintManager).print(code, binding.webView.createPrintDocumentAdapter(code), null)
        }
        // 核验通过；重新核实（不通过）
        binding.tvPass.setOnClickListener(MaterialVerificationClickListener(this, 0))
        // The pass and re-verify buttons share one listener class and differ only by the second
        // argument. The print button above sends the WebView's rendered page to the system print
        // service, with code as the job name.
        binding.tvAgainVerify.setOnClickListener(MaterialVerificationClickListener(this, 1))
    }
}
