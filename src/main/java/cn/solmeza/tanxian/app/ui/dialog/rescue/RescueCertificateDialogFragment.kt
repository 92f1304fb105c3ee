package cn.solmeza.tanxian.app.ui.dialog.rescue

import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.DialogRescueCertificateBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import java.io.InputStream
import java.net.URL
import unnamed.RescueCertificateClickListener

/**
 * The rescuer's certificate image (ARG_IMAGE_URL), with a button that saves it to the album.
 * Below Android 10 RescueCertificateClickListener asks for the storage permission first.
 */
class RescueCertificateDialogFragment : DialogFragment() {

    @JvmField
    var binding: DialogRescueCertificateBinding? = null

    @JvmField
    var imageUrl: String = ""

    /** A granted write permission goes on with the save; a refusal only shows a toast. */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.all { it }) saveImage() else showToast(this, "未获得存储权限，无法保存图片")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogRescueCertificateBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        applyWindowLayout(Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        imageUrl = arguments?.getString(ARG_IMAGE_URL).orEmpty()
        val binding = checkNotNull(binding)
        if (imageUrl.isNotBlank()) {
            GlideUtils.loadCenterCropRoundedImage(binding.ivCertificateImage, imageUrl, 8, R.mipmap.image_default)
        }
        binding.ivCertificateClose.setOnClickListener(RescueCertificateClickListener(this, 0))
        binding.tvCertificateSave.setOnClickListener(RescueCertificateClickListener(this, 1))
    }

    /** The save button stays disabled, and says so, while a save runs. */
    fun setSaving(saving: Boolean) {
        val save = binding?.tvCertificateSave ?: return
        save.isEnabled = !saving
        save.text = if (saving) "保存中…" else "保存到相册"
    }

    /** Downloads the image off the main thread and saves it; the result is shown on the UI thread. */
    fun saveImage() {
        val context = context?.applicationContext ?: return
        setSaving(true)
        Thread {
            // Any failure (bad URL, network, storage) counts as a failed save.
            val success = runCatching { URL(imageUrl).openStream().use { saveToGallery(context, it) } }.getOrDefault(false)
            activity?.runOnUiThread {
                if (binding != null) {
                    setSaving(false)
                    showToast(this, if (success) "图片已保存到相册" else "保存失败，请稍后重试")
                }
            }
        }.start()
    }

    /** Copies the stream into a new JPEG entry of the shared Pictures collection. */
    fun saveToGallery(context: Context, input: InputStream): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "rescue_certificate_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= 29) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val output = runCatching { resolver.openOutputStream(uri) }.getOrNull()
            ?: run { resolver.delete(uri, null, null); return false }
        try {
            output.use { input.copyTo(it) }
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            return false
        }
        return true
    }

    companion object {
        const val ARG_IMAGE_URL = "arg_image_url"
    }
}
