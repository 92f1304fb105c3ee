/*
 * Reads the intent extras and sets up the WebView with JavaScript and DOM storage enabled.
 * initViews then loads the url, or shows a toast and closes when the url is blank. Web links with
 * http or https load inside the WebView, and any other scheme is handed to an external app. Back
 * presses step through the WebView history before finishing, while the header's back arrow
 * finishes at once. The WebView is paused, resumed and destroyed along with the activity.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityCommonWebViewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Web page opened by AppNavigator.openWebView: extras url, title and browser_compat_mode. A blank
 * title follows the page title; browser compat mode sends the browser user agent without the
 * WebView marks.
 */
@AndroidEntryPoint
class CommonWebViewActivity : Hilt_CommonWebViewActivity<ActivityCommonWebViewBinding>() {

    /**
     * Set from the url extra in initViews and empty until then.
     */
    private var pageUrl: String = ""

    override fun createBinding(inflater: LayoutInflater): ActivityCommonWebViewBinding =
        ActivityCommonWebViewBinding.inflate(inflater)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        val fixedTitle = intent.getStringExtra("title").orEmpty()
        binding.header.setStatusBarInsetEnabled(true)
        binding.header.setTitle(fixedTitle)
        binding.header.setOnBackClickListener { finish() }

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            if (intent.getBooleanExtra("browser_compat_mode", false)) {
                // If getDefaultUserAgent fails, the string is empty. For example, "(Linux;
                // Android; wv) AppleWebKit Version/4.0 Chrome" becomes "(Linux; Android)
                // AppleWebKit Chrome".
                val defaultUa = runCatching { WebSettings.getDefaultUserAgent(this@CommonWebViewActivity) }.getOrNull().orEmpty()
                userAgentString = defaultUa.replace("; wv", "").replace(" Version/4.0", "").trim()
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Returning false lets the WebView load web links itself.
                if (url.startsWith("http://") || url.startsWith("https://")) return false
                // Other schemes (tel:, weixin:, app links) go to the app that handles them.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                    .onFailure { showToast(getString(R.string.app_external_webview_scheme_not_found)) }
                // True stops the WebView from loading the non-web URL, whether or not an app
                // opened it.
                return true
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                // A title from the extra always stays; a page title fills the header only when
                // that extra is blank.
                if (fixedTitle.isBlank() && !title.isNullOrBlank()) {
                    binding.header.setTitle(title)
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
            }
        })
    }

    override fun initViews() {
        pageUrl = intent.getStringExtra("url").orEmpty()
        if (pageUrl.isBlank()) {
            showToast(getString(R.string.app_external_webview_missing_url))
            finish()
            return
        }
        binding.webView.loadUrl(pageUrl)
    }

    override fun onPause() {
        // The WebView pauses and resumes in step with the activity.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroy() {
        // Loading stops before destroy; after destroy the WebView must not be touched.
        binding.webView.stopLoading()
        binding.webView.destroy()
        super.onDestroy()
    }
}
