/*
 * Crop outcome: Success carries the output Uri and type, Canceled carries nothing, Failure carries
 * a message and optional cause.
 */
package cn.solmeza.tanxian.baselib.ui.media

import android.net.Uri

sealed interface ImageCropResult {
    data class Success(
        val uri: Uri,
        val outputType: MediaImageOutputType,
    ) : ImageCropResult

    data object Canceled : ImageCropResult

    data class Failure(
        val message: String,
        val cause: Throwable? = null,
    ) : ImageCropResult
}
