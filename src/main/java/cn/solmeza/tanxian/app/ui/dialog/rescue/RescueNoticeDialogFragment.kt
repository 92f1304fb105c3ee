/*
 * Shows a bottom-anchored notice dialog: a title, a body rendered in a WebView, a signature and a
 * date, all read from fragment arguments, with built-in fallback texts chosen by the type
 * argument. The binding is created in onCreateView, filled in onViewCreated, and released in
 * onDestroyView, where the WebView is destroyed first. Once a page finishes loading, the
 * document's scroll height is read through JavaScript and passed to WebViewHeightCallback together
 * with this fragment.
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
import androidx.fragment.app.DialogFragment
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.DialogRescueNoticeBinding
import unnamed.WebViewHeightCallback

class RescueNoticeDialogFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws IllegalStateException from checkNotNull.
     */
    var _binding: DialogRescueNoticeBinding? = null
    private val binding: DialogRescueNoticeBinding
        get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogRescueNoticeBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        // Destroy is called while the binding still points at the WebView; once the next line
        // runs, the WebView can no longer be reached from here.
        _binding?.wvNoticeBody?.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        applyWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle and a missing key both fall back to TYPE_AUTHORIZE; any other
        // int selects the second set of default texts.
        val type = arguments?.getInt(ARG_TYPE, TYPE_AUTHORIZE) ?: TYPE_AUTHORIZE
        // A null, missing or blank name falls back to a fixed default, which is put into both the
        // default title and the default body.
        val name = arguments?.getString(ARG_NAME)?.ifBlank { "张三" } ?: "张三"
        val title = arguments?.getString(ARG_TITLE).orEmpty()
        val content = arguments?.getString(ARG_CONTENT).orEmpty()
        val date = arguments?.getString(ARG_DATE).orEmpty()

        // A non-blank title argument is used as given; only a blank one gets the type-based
        // default.
        binding.tvNoticeTitle.text = title.ifBlank {
            if (type == TYPE_AUTHORIZE) {
                "关于授予${name}同志示例远征联合会直属救援队预备队员资格通知"
            } else {
                "中国户外预警救援互助平台应急内测期【救援预备队员】权责告知书"
            }
        }
        binding.tvNoticeSign.text = arguments?.getString(ARG_SIGN).orEmpty().ifBlank {
            "示例远征联合会\n中国户外预警救援互助平台"
        }
        // No fallback here, so an absent date leaves the text empty.
        binding.tvNoticeDate.text = date

        // WebView 配置
        binding.wvNoticeBody.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            databaseEnabled = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            // With a wide viewport and overview mode, the page is laid out at its viewport width
            // and zoomed out to fit the view, while every zoom control stays off.
            useWideViewPort = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        binding.wvNoticeBody.isVerticalScrollBarEnabled = false
        binding.wvNoticeBody.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        binding.wvNoticeBody.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完成后用 JS 取文档实际高度
                binding.wvNoticeBody.postVisualStateCallback(0, object : WebView.VisualStateCallback() {
                    override fun onComplete(requestId: Long) {
                        // By then the view may have been torn down; going through _binding skips
                        // the query instead of throwing.
                        _binding?.wvNoticeBody?.let { wv ->
                            wv.evaluateJavascript(
                                "(function() { return Math.max(document.body.scrollHeight, document.documentElement.scrollHeight); })();",
                                { WebViewHeightCallback(this@RescueNoticeDialogFragment).onReceiveValue(it) }
                            )
                        }
                    }
                })
            }
        }

        // As with the title, a supplied non-blank content argument wins over the type-based
        // default.
        val rawContent = content.ifBlank {
            if (type == TYPE_AUTHORIZE) {
                "${name}同志：\n\n您好！经严格审核，您已达到入会标准，现正式授予您示例远征联合会直属救援队预备队员资格，纳入协会预备救援员体系。"
            } else {
                "为规范平台内测期运作，明确预备救援员的权利与义务，保障各方合法权益，现就预备救援员权责作如下告知。"
            }
        }

        // The WebViewClient is set before loading, so onPageFinished fires for this load.
        loadHtml(binding.wvNoticeBody, rawContent)

        binding.ivNoticeClose.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Only this type value is named; any other value yields the second notice kind.
         */
        const val TYPE_AUTHORIZE = 0

        const val ARG_TYPE = "arg_type"
        const val ARG_NAME = "arg_name"
        const val ARG_TITLE = "arg_title"
        const val ARG_CONTENT = "arg_content"
        const val ARG_SIGN = "arg_sign"
        const val ARG_DATE = "arg_date"
    }
}
