/*
 * Shows an agreement's HTML text from a serialized ThreeAgreementBean extra and lets the user
 * confirm it. initViews reads the "code", "id" and bean extras, fills the titles and the promise
 * and agree sentences from the bean title, and loads the content into a WebView inside a fixed
 * HTML shell. initWithBundle configures the WebView and wires the agree text. Tapping it calls the
 * view model's confirmAgreement only when the checkbox is ticked. onObserve finishes the activity
 * when an AgreementConfirmed event arrives.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebSettings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ThreeAgreementBean
import cn.solmeza.tanxian.app.databinding.ActivityReportingProtocolDetailsBinding
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 填报协议书详情。
 * 点击同意按钮后确认协议，收到确认事件后结束页面。
 */
@AndroidEntryPoint
class ReportingProtocolDetailsActivity :
    Hilt_ReportingProtocolDetailsActivity<ActivityReportingProtocolDetailsBinding, ReportingPostSubmitViewModel>() {

    override fun isAdventureRecordMenu(): Boolean = true

    private val viewModel get() = getViewModel() as ReportingPostSubmitViewModel

    override fun getViewModelClass() = ReportingPostSubmitViewModel::class.java

    /**
     * When extras are missing these stay at an empty code, id 0 and no bean. A null bean makes the
     * type sent on confirm an empty string.
     */
    internal var agreementCode: String = ""
    internal var agreementId: Int = DEFAULT_ID
    internal var agreement: ThreeAgreementBean? = null

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Any event type other than AgreementConfirmed is ignored here and leaves the page
            // open.
            viewModel.uiEvents.collect { event ->
                if (event is ReportingPostSubmitEvent.AgreementConfirmed) {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun createBinding(inflater: LayoutInflater) = ActivityReportingProtocolDetailsBinding.inflate(inflater)

    override fun initViews() {
        agreementCode = intent.getStringExtra("code").orEmpty()
        agreementId = intent.getIntExtra("id", DEFAULT_ID)
        // The typed getSerializableExtra exists from API 33 on. Older versions use the untyped
        // call with a safe cast, so a value of another type becomes null instead of throwing.
        val fromIntent = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("ThreeAgreementBean", ThreeAgreementBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            val s = intent.getSerializableExtra("ThreeAgreementBean")
            s as? ThreeAgreementBean
        }
        agreement = fromIntent
        // Example: a bean titled "Tent" sets the header, the item title and both sentences to
        // "Tent". A null bean or a blank title leaves the header untouched here and uses "物资清单"
        // for the texts.
        val itemTitle = fromIntent?.title.orEmpty().ifBlank { "物资清单" }
        fromIntent?.title?.takeIf { it.isNotBlank() }?.let { binding.headerView.setTitle(it) }
        binding.tvItemTitle.text = itemTitle
        binding.tvPromise.text = getString(R.string.string_i_promise_not_to_make_false_claims, itemTitle)
        binding.tvAgree.text = getString(R.string.string_i_agree_with_the_protocol, itemTitle)
        val content = fromIntent?.content.orEmpty()
        // Missing or blank content shows the loading-failed paragraph instead of an empty page.
        val safeHtml = content.ifBlank { "<p>${getString(R.string.string_loading_data_failed)}</p>" }
        // The shell matches the guidance page but has no table rules, so only images are held to
        // the body width.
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
    </style>
</head><body>$safeHtml</body></html>""",
            "text/html",
            "UTF-8",
            null
        )
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.headerView.setTitle(getString(R.string.string_write_agreed))
        binding.headerView.setStatusBarInsetEnabled(true)
        // These are the same WebView settings as on the guidance page: zoom off, and the page
        // fitted to the screen width.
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
        // The listener reads agreementCode and agreementId at click time, so it sends the values
        // set in initViews.
        // Confirmation needs the agree box ticked (ScreenActionClickListener's branch 17, out of the build).
        binding.tvAgree.setOnClickListener {
            // An unticked box only shows a toast. A ticked box sends the id, the code and the
            // bean's type, or an empty type when no bean was passed.
            if (!binding.cbAgree.isChecked) showToast("请勾选确认协议")
            else viewModel.confirmAgreement(agreementId, agreementCode, agreement?.type.orEmpty())
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
