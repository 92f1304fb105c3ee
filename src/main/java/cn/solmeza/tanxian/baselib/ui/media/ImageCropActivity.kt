/*
 * Lets the user crop an image passed in as a URI string, or return it unchanged, and hands the
 * resulting URI back to the caller. initWithBundle reads crop options from intent extras, then
 * wires the done button, the header action and the original switch to one path. That path sets
 * `processing` and launches either returnOriginal or cropAndReturn. Each of these clears
 * `processing` and ends through finishWithResult or finishWithError. Cropped output is a JPEG
 * written under the cache directory and returned through MediaFileUriFactory with read permission
 * granted.
 */
package cn.solmeza.tanxian.baselib.ui.media

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.solmeza.tanxian.baselib.R
import cn.solmeza.tanxian.baselib.databinding.ActivityBaselibImageCropBinding
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView.Companion.showDefaultAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal class ImageCropActivity : BaseActivity<ActivityBaselibImageCropBinding>() {

    companion object {
        /**
         * These values equal the literal keys put into the result intent in finishWithResult.
         */
        const val RESULT_CROPPED_URI = "baselib.extra.RESULT_URI"
        const val RESULT_OUTPUT_TYPE = "baselib.extra.OUTPUT_TYPE"
    }

    private var options = ImageCropOptions()
    private var sourceUri: Uri? = null
    private var processing = false

    override fun createBinding(inflater: LayoutInflater): ActivityBaselibImageCropBinding =
        ActivityBaselibImageCropBinding.inflate(inflater)

    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // A missing extra leaves sourceUri null, and the activity ends with an error before any
        // view is wired.
        sourceUri = intent.getStringExtra("baselib.extra.SOURCE_URI")?.toUri()
        options = ImageCropOptions(
            title = intent.getCharSequenceExtra("baselib.extra.TITLE"),
            aspectRatioX = intent.getIntExtra("baselib.extra.ASPECT_RATIO_X", 1),
            aspectRatioY = intent.getIntExtra("baselib.extra.ASPECT_RATIO_Y", 1),
            outputMaxWidth = intent.getIntExtra("baselib.extra.OUTPUT_MAX_WIDTH", 800),
            outputMaxHeight = intent.getIntExtra("baselib.extra.OUTPUT_MAX_HEIGHT", 800),
            compressQuality = intent.getIntExtra("baselib.extra.COMPRESS_QUALITY", 90),
            fixedAspectRatio = intent.getBooleanExtra("baselib.extra.FIXED_ASPECT_RATIO", true),
            allowOriginal = intent.getBooleanExtra("baselib.extra.ALLOW_ORIGINAL", true),
            originalText = intent.getCharSequenceExtra("baselib.extra.ORIGINAL_TEXT"),
        )

        if (sourceUri == null) {
            finishWithError(getString(R.string.baselib_error_media_source_unreadable))
            return
        }

        binding.header.setTitle(options.title ?: getString(R.string.baselib_crop))
        binding.header.setStatusBarInsetEnabled(true)

        binding.originalContainer.isVisible = options.allowOriginal
        binding.originalSwitch.isChecked = false
        binding.originalText.text = options.originalText ?: getString(R.string.baselib_original)

        // The check and setProcessing(true) both run on the main thread before launch, so a second
        // tap cannot start a second crop or copy.
        binding.doneButton.setOnClickListener { v: View? ->
            if (processing) return@setOnClickListener
            setProcessing(true)
            lifecycleScope.launch {
                // allowOriginal is checked again, so the original is never returned when it is
                // disallowed, even if the switch is on.
                if (binding.originalSwitch.isChecked && options.allowOriginal) returnOriginal()
                else cropAndReturn()
            }
        }
        binding.originalSwitch.setOnCheckedChangeListener { _, _ -> updateCropOverlay() }
        // Routing through performClick gives the header action the same processing guard.
        binding.header.showDefaultAction(getString(R.string.baselib_complete)) {
            binding.doneButton.performClick()
        }
        binding.header.setOnBackClickListener {
            if (!processing) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        // Unlike the header back button, this callback cancels without checking processing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()
            }
        })

        requireNotNull(sourceUri).let { uri ->
            binding.cropImageView.setFixedAspectRatio(options.fixedAspectRatio)
            // Ratios below 1 become 1, so a zero or negative extra yields a 1:1 ratio on that
            // side.
            binding.cropImageView.setAspectRatio(
                options.aspectRatioX.coerceAtLeast(1),
                options.aspectRatioY.coerceAtLeast(1),
            )
            binding.cropImageView.setImageUriAsync(uri)
            updateCropOverlay()
        }
    }

    private suspend fun returnOriginal() {
        // The ExternalCopy case turns the resolved temporary file into a URI. Any exception from
        // resolving or building that URI is caught by runCatching and reported through its
        // message.
        val uri = sourceUri ?: return finishWithError(getString(R.string.baselib_error_media_source_unreadable))
        val result = runCatching {
            when (val source = MediaUriResolver.resolve(this, uri)) {
                is ResolvedMediaUri.AppInternal -> source.uri
                is ResolvedMediaUri.Stream -> source.uri
                is ResolvedMediaUri.ExternalCopy -> withContext(Dispatchers.IO) {
                    source.tempFile
                }.let { MediaFileUriFactory.createFileUri(this@ImageCropActivity, it) }
            }
        }
        setProcessing(false)
        result.onSuccess { finishWithResult(it, MediaImageOutputType.ORIGINAL) }
            .onFailure { finishWithError(it.message ?: getString(R.string.baselib_error_media_output_write)) }
    }

    private suspend fun cropAndReturn() {
        val result = runCatching {
            // Output is limited to outputMaxWidth by outputMaxHeight, each at least 1. A null
            // bitmap becomes an exception carrying the write-error text.
            val bitmap = binding.cropImageView.getCroppedImage(
                options.outputMaxWidth.coerceAtLeast(1),
                options.outputMaxHeight.coerceAtLeast(1),
            ) ?: error(getString(R.string.baselib_error_media_output_write))
            val outputUri = withContext(Dispatchers.IO) {
                // mkdirs creates the nested crop folder on first use. The millisecond timestamp
                // keeps file names distinct between calls.
                val outputDir = File(cacheDir, "media/crop").apply { if (!exists()) mkdirs() }
                val outputFile = File(outputDir, "crop_${System.currentTimeMillis()}.jpg")
                outputFile.outputStream().use { stream ->
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        options.compressQuality.coerceIn(1, 100),
                        stream,
                    )
                }
                MediaFileUriFactory.createFileUri(this@ImageCropActivity, outputFile)
            }
            // The bitmap is recycled only after the file is written and its URI is built.
            bitmap.recycle()
            outputUri
        }
        setProcessing(false)
        result.onSuccess { finishWithResult(it, MediaImageOutputType.CROPPED) }
            .onFailure { finishWithError(it.message ?: getString(R.string.baselib_error_media_output_write)) }
    }

    private fun updateCropOverlay() {
        // While the original is chosen, the crop frame is hidden because it will not be applied.
        binding.cropImageView.isShowCropOverlay = !(options.allowOriginal && binding.originalSwitch.isChecked)
    }

    private fun setProcessing(value: Boolean) {
        processing = value
        binding.progress.isVisible = value
        binding.doneButton.isEnabled = !value
        // Disabling the button and switch keeps the UI in step with the flag that the click
        // handler checks.
        binding.originalSwitch.isEnabled = !value
    }

    private fun finishWithResult(uri: Uri, type: MediaImageOutputType) {
        val result = Intent()
            .setData(uri)
            .putExtra("baselib.extra.RESULT_URI", uri.toString())
            .putExtra("baselib.extra.OUTPUT_TYPE", type.name)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        setResult(RESULT_OK, result)
        finish()
    }

    private fun finishWithError(message: String) {
        // Code 21 is distinct from RESULT_OK and RESULT_CANCELED, letting the caller read the
        // error message extra.
        setResult(21, Intent().putExtra("baselib.extra.ERROR_MESSAGE", message))
        finish()
    }
}
