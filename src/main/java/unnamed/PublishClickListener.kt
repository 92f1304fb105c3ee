/*
 * Handles two clicks of the publish page by kind. Kind 0 closes the activity; any other kind opens
 * the media source dialog with crop options, unless the image limit is reached.
 */
package unnamed

import android.view.View

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.activity.CommunityPublishActivity
import cn.solmeza.tanxian.baselib.ui.media.ImageCropOptions
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerConfig

/** Handles the close and add-image clicks of the publish page. */
class PublishClickListener(
    val activity: CommunityPublishActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                // Caps the selection at 9: with 9 images a hint toast shows, while with 8 the
                // picker still opens.
                if (activity.selectedImages.size >= 9) {
                    activity.showToast(activity.getString(R.string.community_publish_max_image_hint))
                } else {
                    activity.mediaPickerLauncher.showSourceDialog(
                        config = MediaPickerConfig(
                            cropOptions = ImageCropOptions()
                        )
                    )
                }
            }
        }
    }
}
