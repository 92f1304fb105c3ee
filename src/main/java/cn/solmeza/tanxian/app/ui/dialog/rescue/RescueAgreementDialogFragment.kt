/*
 * Shows an agreement as HTML in a WebView inside a bottom-anchored dialog and keeps the agree
 * button disabled until the page has been scrolled to its end. newInstance stores the title,
 * content, subtitle and confirmation state in the arguments; onViewCreated reads them back,
 * configures the WebView and loads the content. Two things call checkScrollEnd, which feeds
 * updateAgreeButton: the drawn-page callback and layout changes. Scroll events go to an
 * ImprintScrollListener holding this fragment. The binding exists only between onCreateView and
 * onDestroyView.
 */
package cn.solmeza.tanxian.app.ui.dialog.rescue

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.databinding.DialogRescueAgreementBinding
import unnamed.ImprintScrollListener
import unnamed.RescueAgreementClickListener

class RescueAgreementDialogFragment : DialogFragment() {
    private var binding: DialogRescueAgreementBinding? = null
    var onAgreed: (() -> Unit)? = null

    /**
     * Set only after the loaded page has been drawn, and reset when the view is destroyed. Scroll
     * checks therefore never run against an unloaded page.
     */
    var pageLoaded = false
    var confirmed = false
    var confirmedAt = ""

    /**
     * A true argument means the page has reached its end, which enables the button at full
     * opacity; false dims it to half. A confirmed agreement overrides both cases: the button is
     * disabled, dimmed, and shows a message that includes confirmedAt only when it is not blank.
     */
    fun updateAgreeButton(canScroll: Boolean) {
        if (confirmed) {
            getBinding().agreeButton.isEnabled = false
            getBinding().agreeButton.alpha = 0.5f
            getBinding().agreeButton.text = if (confirmedAt.isNotBlank()) "\u60a8\u5df2\u4e8e $confirmedAt \u786e\u8ba4\u5e76\u540c\u610f" else "\u60a8\u5df2\u786e\u8ba4\u5e76\u540c\u610f"
            return
        }
        getBinding().agreeButton.isEnabled = canScroll
        getBinding().agreeButton.alpha = if (canScroll) 1.0f else 0.5f
        getBinding().agreeButton.text = if (canScroll) "\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u672c\u6761\u6b3e\uff0c\u4e0b\u6b21\u4e0d\u518d\u63d0\u793a" else "\u8bf7\u4e0b\u6ed1\u9605\u8bfb\u5e76\u540c\u610f\u672c\u6761\u6b3e\uff0c\u4e0b\u6b21\u4e0d\u518d\u63d0\u793a"
    }

    // The agree button is enabled once the loaded page can no longer scroll down.
    fun checkScrollEnd() {
        // An already confirmed agreement always ends in the locked state, whatever the scroll
        // position.
        if (confirmed) {
            updateAgreeButton(false)
            return
        }
        val hasLoaded = pageLoaded
        // Until the page is drawn and the view has some height, the button is left unchanged.
        if (hasLoaded && getBinding().webView.height > 0) {
            // canScrollVertically(1) is false once no content remains below, so a page shorter
            // than the view enables the button at once.
            updateAgreeButton(!getBinding().webView.canScrollVertically(1))
        }
    }

    fun getBinding(): DialogRescueAgreementBinding {
        // Throws when called outside the view's lifetime, for example from a callback that arrives
        // after onDestroyView.
        return binding ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(2131558571, container, false)
        val agreeButtonId = 2131361891
        val textView = ViewBindings.findChildViewById(view, agreeButtonId) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(agreeButtonId)}")
        val closeButtonId = 2131362066
        val imageView = ViewBindings.findChildViewById(view, closeButtonId) as ImageView? ?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(closeButtonId)}")
        val subtitleId = 2131362149
        val textView2 = ViewBindings.findChildViewById(view, subtitleId) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(subtitleId)}")
        val titleId = 2131362150
        val textView3 = ViewBindings.findChildViewById(view, titleId) as TextView? ?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(titleId)}")
        val dividerId = 2131363675
        val divider = ViewBindings.findChildViewById(view, dividerId) as View? ?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(dividerId)}")
        val webViewId = 2131364422
        val webView = ViewBindings.findChildViewById(view, webViewId) as WebView? ?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(webViewId)}")
        // The root must be a ConstraintLayout, and each lookup above throws a NullPointerException
        // naming any missing view.
        binding = DialogRescueAgreementBinding(view as ConstraintLayout, textView, imageView, textView2, textView3, divider, webView)
        val root: ConstraintLayout = getBinding().root
        return root
    }

    override fun onDestroyView() {
        // pageLoaded is cleared so that a recreated view waits for its own page to load. The
        // WebView is destroyed while the binding still holds it, because getBinding throws once
        // binding is null.
        pageLoaded = false
        getBinding().webView.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Pins the window to the bottom at 55% of the screen height, truncated: a 2400-pixel
        // screen gives 1320.
        applyWindowLayout(this, Gravity.BOTTOM, (resources.displayMetrics.heightPixels * 0.55f).toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments mean not confirmed. confirmedAt is trimmed, so a whitespace-only time
        // falls back to the message without a time.
        this.confirmed = arguments?.getBoolean("arg_is_confirmed") ?: false
        this.confirmedAt = arguments?.getString("arg_confirmed_at").orEmpty().trim()
        // A blank or missing title is replaced by a fixed default, and a blank subtitle hides its
        // view entirely.
        getBinding().title.text = arguments?.getString("arg_title").orEmpty().ifBlank { "权责告知书" }
        val subtitle = arguments?.getString("arg_subtitle").orEmpty()
        getBinding().subtitle.text = subtitle
        getBinding().subtitle.visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
        val webView = getBinding().webView
        val settings = webView.settings
        // Scripts and DOM storage are enabled for the page; file and content URLs are blocked,
        // zoom is off, and the page is fitted to the view width.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.databaseEnabled = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page counts as loaded once its content has actually been drawn.
                webView.postVisualStateCallback(0L, object : WebView.VisualStateCallback() {
                    override fun onComplete(requestId: Long) {
                        pageLoaded = true
                        // The check is posted so that it runs on a later pass of the UI queue,
                        // after this callback returns.
                        webView.post { this@RescueAgreementDialogFragment.checkScrollEnd() }
                    }
                })
            }
        }
        webView.setOnScrollChangeListener(ImprintScrollListener(this, 0))
        webView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> checkScrollEnd() }
        loadHtml(getBinding().webView, arguments?.getString("arg_content").orEmpty())
        // The button starts in the unread state until a scroll check enables it, or in the locked
        // state if the agreement is already confirmed.
        updateAgreeButton(false)
        // Both buttons share RescueAgreementClickListener and are told apart by tag: 0 for close
        // and 1 for agree.
        getBinding().closeButton.setOnClickListener(RescueAgreementClickListener(this, 0))
        getBinding().agreeButton.setOnClickListener(RescueAgreementClickListener(this, 1))
    }

    companion object {
        fun newInstance(
            title: String,
            content: String,
            subtitle: String?,
            confirmedAt: String?,
            isConfirmed: Boolean
        ): RescueAgreementDialogFragment {
            val fragment = RescueAgreementDialogFragment()
            // A null subtitle or confirmedAt is stored as null and read back as an empty string.
            // Arguments are restored along with the fragment, so these values survive recreation.
            fragment.arguments = Bundle().apply {
                this.putString("arg_title", title)
                this.putString("arg_content", content)
                this.putString("arg_subtitle", subtitle)
                this.putBoolean("arg_is_confirmed", isConfirmed)
                this.putString("arg_confirmed_at", confirmedAt)
            }
            return fragment
        }
    }
}
