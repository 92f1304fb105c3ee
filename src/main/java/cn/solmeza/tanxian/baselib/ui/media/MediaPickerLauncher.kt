/*
 * Runs the whole image-picking flow on a host's result APIs: an image comes from the camera, the
 * visual media picker or a system pick screen, then goes through the crop screen or is reported as
 * is. Every launcher is registered during construction, so the object must be built while the host
 * is still being created. The camera, gallery and activity callbacks all lead into
 * onImageSelected, which reads config to choose between cropping and a direct Success. When the
 * crop screen opens, its callback reports the result instead.
 */
package cn.solmeza.tanxian.baselib.ui.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistryOwner

import cn.solmeza.tanxian.baselib.R
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ListSelectDialogItem
import cn.solmeza.tanxian.baselib.ui.dialog.ListSelectDialogSpec

import java.io.File

/**
 * Activity 内嵌启动器或者Fragment 内嵌启动器
 * @param caller 启动器的调用者
 * @param context 上下文
 * @param onResult 选择结果的回调函数
 */
internal class MediaPickerLauncher(
    private val caller: ActivityResultCaller,
    internal val context: Context,
    internal val onResult: (MediaPickerResult) -> Unit,
) {
    /**
     * Read when an image arrives, not when a launch starts, so a change made in between applies to
     * that result.
     */
    internal var config = MediaPickerConfig()
    /**
     * Copied into every Success as its source. Neither launchCamera nor launchGallery sets it, so
     * it reports whatever the field holds at callback time, GALLERY by default.
     */
    internal var imageSource = MediaImageSource.GALLERY
    /**
     * TakePicture only returns a boolean, so the output Uri must be kept here for the callback, and
     * in the caller's saved state for a host recreated while the camera app is open.
     */
    private var cameraUri: Uri? = null

    /**
     * Runs after cameraUri is declared, because Kotlin initialises members in order. The restored
     * bundle can be consumed only once. The old provider is removed first because the registry
     * rejects a second provider under the same key.
     */
    init {
        (caller as? SavedStateRegistryOwner)?.savedStateRegistry?.let { registry ->
            cameraUri = registry.consumeRestoredStateForKey(CAMERA_URI_STATE)?.getString(CAMERA_URI_STATE)?.toUri()
            // A fragment builds its launcher again with each view, so the newest one saves the Uri.
            registry.unregisterSavedStateProvider(CAMERA_URI_STATE)
            registry.registerSavedStateProvider(CAMERA_URI_STATE) { bundleOf(CAMERA_URI_STATE to cameraUri?.toString()) }
        }
    }

    /**
     * On a grant the flow goes straight on to launchCamera; a refusal ends it with a Failure.
     */
    internal val permissionLauncher =
        caller.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                launchCamera()
            } else {
                onResult(
                    MediaPickerResult.Failure(
                        message = context.getString(R.string.baselib_camera_permission_denied),
                    ),
                )
            }
        }

    /**
     * TakePicture returns true only when the camera app wrote the file. Both a false result and a
     * null cameraUri count as Canceled, not as a Failure.
     */
    private val cameraLauncher =
        caller.registerForActivityResult(ActivityResultContracts.TakePicture()) {
            val uri = cameraUri
            if (it && uri != null) {
                onImageSelected(uri)
            } else {
                onResult(MediaPickerResult.Canceled)
            }
        }

    /**
     * PickVisualMedia returns null when the user leaves without choosing.
     */
    private val galleryLauncher =
        caller.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            if (it != null) {
                onImageSelected(it)
            } else {
                onResult(MediaPickerResult.Canceled)
            }
        }

    internal val activityLauncher =
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The system pick screen returns the chosen image as the result's data Uri.
            val uri = it.data?.data
            // Both a RESULT_OK code and a data Uri are needed; anything else is treated as
            // Canceled.
            if (it.resultCode == Activity.RESULT_OK && uri != null) {
                onImageSelected(uri)
            } else {
                onResult(MediaPickerResult.Canceled)
            }
        }

    private val cropLauncher =
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            val resultCode = it.resultCode
            if (resultCode == Activity.RESULT_OK) {
                val uriText = data?.getStringExtra(ImageCropActivity.RESULT_CROPPED_URI)
                val outputTypeName = data?.getStringExtra(ImageCropActivity.RESULT_OUTPUT_TYPE)
                val uri = uriText?.let(Uri::parse)
                // Only a missing extra gives null here, because Uri.parse does not return null for
                // a string.
                if (uri == null) {
                    onResult(
                        MediaPickerResult.Failure(
                            message = context.getString(R.string.baselib_crop_output_failed),
                        ),
                    )
                } else {
                    // A missing type name falls back to ORIGINAL. A name that matches no constant
                    // makes valueOf throw IllegalArgumentException.
                    val outputType = MediaImageOutputType
                        .valueOf(outputTypeName ?: MediaImageOutputType.ORIGINAL.name)
                    onResult(
                        MediaPickerResult.Success(
                            uri = uri,
                            source = imageSource,
                            outputType = outputType,
                        ),
                    )
                }
            } else {
                onResult(MediaPickerResult.Canceled)
            }
        }

    private fun onImageSelected(uri: Uri) {
        // Read once, so the choice and all the extras come from the same config.
        val currentConfig = config
        if (currentConfig.cropEnabled) {
            val options = currentConfig.cropOptions
            // The source Uri travels as a string extra. These literal keys are the contract with
            // the crop screen, whose answer arrives in cropLauncher.
            cropLauncher.launch(
                Intent(context, ImageCropActivity::class.java)
                    .putExtra("baselib.extra.SOURCE_URI", uri.toString())
                    .putExtra("baselib.extra.TITLE", options.title)
                    .putExtra("baselib.extra.ASPECT_RATIO_X", options.aspectRatioX)
                    .putExtra("baselib.extra.ASPECT_RATIO_Y", options.aspectRatioY)
                    .putExtra("baselib.extra.OUTPUT_MAX_WIDTH", options.outputMaxWidth)
                    .putExtra("baselib.extra.OUTPUT_MAX_HEIGHT", options.outputMaxHeight)
                    .putExtra("baselib.extra.COMPRESS_QUALITY", options.compressQuality)
                    .putExtra("baselib.extra.FIXED_ASPECT_RATIO", options.fixedAspectRatio)
                    .putExtra("baselib.extra.ALLOW_ORIGINAL", options.allowOriginal)
                    .putExtra("baselib.extra.ORIGINAL_TEXT", options.originalText)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
            )
        } else {
            // Without cropping, the picked Uri is returned untouched and is always marked
            // ORIGINAL.
            onResult(
                MediaPickerResult.Success(
                    uri = uri,
                    source = imageSource,
                    outputType = MediaImageOutputType.ORIGINAL,
                ),
            )
        }
    }

    fun launchCamera() {
        // 在缓存目录中创建拍照输出文件并启动相机
        val appContext = context
        // Any exception from creating the directory or the FileProvider Uri, such as a path the
        // provider does not share, becomes a null Uri and then a Failure.
        val outputUri = runCatching {
            // The external cache is used when available; when externalCacheDir returns null, the
            // internal cache is used instead.
            val mediaDir = File(appContext.externalCacheDir ?: appContext.cacheDir, "media/camera")
            if (!mediaDir.exists()) {
                mediaDir.mkdirs()
            }
            // The millisecond timestamp gives each shot a new file, named like
            // camera_<millis>.jpg.
            val imageFile = File(mediaDir, "camera_${System.currentTimeMillis()}.jpg")
            MediaFileUriFactory.createFileUri(appContext, imageFile)
        }.getOrNull()
        if (outputUri == null) {
            onResult(
                MediaPickerResult.Failure(
                    message = appContext.getString(R.string.baselib_media_output_failed),
                ),
            )
            return
        }
        // Stored before launching, so both the camera callback and the saved-state provider see
        // it, even if the host is recreated in the meantime.
        cameraUri = outputUri
        cameraLauncher.launch(outputUri)
    }

    fun launchGallery() {
        val mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly;

        // The MediaStore limit is queried only when the platform photo picker exists; otherwise
        // the limit is Int.MAX_VALUE.
        val maxItems =
            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                MediaStore.getPickImagesMaxLimit()
            } else {
                Int.MAX_VALUE
            }

        galleryLauncher.launch(
            PickVisualMediaRequest
                .Builder()
                .setMediaType(mediaType)
                .setMaxItems(maxItems)
                .setDefaultTab(ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab)
                .build(),
        )
    }

    /**
     * 弹出图片来源选择器
     */
    fun showSourceDialog(config: MediaPickerConfig) {
        // The config parameter shadows the field and goes to the selection handler along with this
        // launcher; this method never writes it to the field.
        val appContext = context

        val items = listOf(
            ListSelectDialogItem(
                id = CAMERA_SOURCE,
                title = appContext.getString(R.string.baselib_choose_camera),
            ),
            ListSelectDialogItem(
                id = GALLERY_SOURCE,
                title = appContext.getString(R.string.baselib_choose_gallery),
            ),
        )
        CommonDialogs.showListSelectDialog(
            context = appContext,
            spec = ListSelectDialogSpec(
                title = appContext.getString(R.string.baselib_choose_image_source),
                items = items,
            ),
            onSelect = { _, item -> unnamed.SelectionHandler(1, this, config).invoke(item, null) },
        )
    }

    /**
     * The two source ids tag the dialog items. CAMERA_URI_STATE is both the registry key and the
     * key inside the saved bundle.
     */
    companion object {
        const val CAMERA_SOURCE: String = "camera"
        const val GALLERY_SOURCE: String = "gallery"
        private const val CAMERA_URI_STATE: String = "baselib.state.CAMERA_URI"
    }
}
