/*
 * Shows a centered dialog that previews a share image from the ARG_IMAGE_URL argument and offers
 * sharing to WeChat. Clicks on the backdrop, the close icon, the cancel text and the two share
 * rows each go to a RescueShareClickListener with its own code. Clicks inside the content area are
 * consumed and never reach the backdrop. shareToWeChat checks the URL and the installed client,
 * downloads the image on a new thread, and posts a WechatShareImageTask to the UI thread.
 */
package cn.solmeza.tanxian.app.ui.dialog.rescue

import android.widget.Toast
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.DialogRescueShareBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URL
import unnamed.ConsumeClickListener
import unnamed.RescueShareClickListener
import unnamed.WechatShareImageTask

class RescueShareDialogFragment : DialogFragment() {

    private var _binding: DialogRescueShareBinding? = null
    private val binding: DialogRescueShareBinding get() = checkNotNull(_binding)

    /**
     * Volatile, so a read from another thread sees the latest value; onDestroyView sets it to true
     * and onViewCreated resets it to false.
     */
    @Volatile
    var destroyed = false
    var imageUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogRescueShareBinding.inflate(inflater, container, false)
            .also { _binding = it }.root
    }

    override fun onDestroyView() {
        destroyed = true
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window background is replaced after the layout call, in onStart, once the dialog's
        // window exists.
        applyWindowLayout(Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.apply {
            window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.parseColor("#B3000000")
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        destroyed = false
        imageUrl = arguments?.getString(ARG_IMAGE_URL).orEmpty()

        // A blank URL leaves the image view unchanged; shareToWeChat later rejects it with a
        // toast.
        if (imageUrl.isNotBlank()) {
            GlideUtils.loadCenterCropRoundedImage(
                binding.ivShareImage, imageUrl, 8, R.mipmap.image_default
            )
        }

        binding.llShareRoot.setOnClickListener(RescueShareClickListener(this, 0))
        binding.llShareContent.setOnClickListener(ConsumeClickListener())
        binding.ivCloseCard.setOnClickListener(RescueShareClickListener(this, 1))
        binding.tvCancelSave.setOnClickListener(RescueShareClickListener(this, 2))
        binding.llShareMoments.setOnClickListener(RescueShareClickListener(this, 3))
        binding.llShareWechat.setOnClickListener(RescueShareClickListener(this, 4))
    }

    /** 校验图片地址与微信客户端后，在子线程中完成微信分享 */
    fun shareToWeChat(scene: Int) {
        // Returns without a message when the fragment is no longer attached.
        val ctx = context ?: return
        if (imageUrl.isBlank()) { Toast.makeText(ctx, "证书图片暂未配置", Toast.LENGTH_SHORT).show(); return }
        val api = WXAPIFactory.createWXAPI(ctx, WX_APP_ID, true)
        // The app is registered before the installation check, on every call.
        api.registerApp(WX_APP_ID)
        if (!api.isWXAppInstalled) { Toast.makeText(ctx, "请先安装微信客户端", Toast.LENGTH_SHORT).show(); return }
        // The share work runs off the main thread.
        // The branch of UiTaskRunnable action 5 (that class mixes library lambdas): download and
        // decode the image (null on any failure), then share on the UI thread.
        Thread {
            // use closes the stream even when decoding throws; decodeStream can itself return null
            // for data it cannot decode.
            val bitmap = runCatching { URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            // If the activity is gone by the time the download ends, nothing is posted and the
            // bitmap is dropped.
            activity?.runOnUiThread(WechatShareImageTask(this, bitmap, api, scene))
        }.start()
    }

    companion object {
        const val ARG_IMAGE_URL = "arg_image_url"
        /**
         * Passed both to createWXAPI and to registerApp.
         */
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
