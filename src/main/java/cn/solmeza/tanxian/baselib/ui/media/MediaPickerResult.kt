/*
 * Picking outcome: Success adds the image source to the Uri and output type, Canceled carries
 * nothing, and Failure carries a message.
 */
package cn.solmeza.tanxian.baselib.ui.media

import android.net.Uri

sealed interface MediaPickerResult {
    data class Success(
        val uri: Uri,
        val source: MediaImageSource,
        val outputType: MediaImageOutputType,
    ) : MediaPickerResult

    data object Canceled : MediaPickerResult

    data class Failure(
        val message: String,
        val cause: Throwable? = null,
    ) : MediaPickerResult
}
