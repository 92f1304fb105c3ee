/*
 * Runs one of three image actions for the reporting review dialog, chosen by switching_field. Mode
 * 0 previews a URL passed in, mode 1 handles a tap on a photo slot, and any other mode previews
 * the stored photo at a position. onItemClick passes a position straight to invoke.
 */
package unnamed

import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment
import cn.solmeza.tanxian.baselib.ui.media.ImageCropOptions
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerConfig

class ReportingReviewCallback(
    val fragment: ReportingReviewDialogFragment,
    val switching_field: Int
) : Function1<Any?, Any?> {

    fun onItemClick(position: Int) {
        invoke(position)
    }

    override fun invoke(obj: Any?): Any? {
        when (switching_field) {
            0 -> {
                val url = obj as String
                fragment.startActivity(ReportingImagePreviewActivity.createIntent(fragment.requireContext(), url))
                return Unit
            }
            1 -> {
                val position = obj as Int
                // While an upload is running, the tap only shows a toast. Otherwise the slot
                // position is stored on the fragment before the image source dialog opens with
                // default crop options.
                if (fragment.uploading) {
                    fragment.showToast("图片上传中，请稍候")
                } else {
                    fragment.currentPhotoPosition = position
                    fragment.mediaPickerLauncher.showSourceDialog(MediaPickerConfig(ImageCropOptions()))
                }
                return Unit
            }
            else -> {
                // getOrNull turns an out-of-range position into null, and a null or blank entry
                // opens nothing.
                val url = fragment.photos.getOrNull(obj as Int) as String?
                if (url != null && !url.isBlank()) {
                    fragment.startActivity(ReportingImagePreviewActivity.createIntent(fragment.requireContext(), url))
                }
                return Unit
            }
        }
    }
}
