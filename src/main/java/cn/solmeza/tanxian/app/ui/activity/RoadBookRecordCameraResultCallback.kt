/*
 * Turns a camera screen result into a record note. A cancelled result is ignored. A missing
 * intent, or one with neither a video_path nor an img_path extra, shows an import-failed toast.
 * Otherwise both paths go to addRecordNote.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import cn.solmeza.tanxian.app.R

/**
 * 拍摄结果回调
 */
class RoadBookRecordCameraResultCallback(
    private val receiver: RoadBookRecordActivity
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        val data = result.data
        if (data == null) {
            receiver.showToast(receiver.getString(R.string.road_book_record_camera_import_failed))
            return
        }

        val videoPath = data.getStringExtra("video_path").orEmpty()
        val imagePath = data.getStringExtra("img_path").orEmpty()
        // A missing extra becomes an empty string, so one blank path is accepted; only when both
        // are blank does the import fail.
        if (videoPath.isBlank() && imagePath.isBlank()) {
            receiver.showToast(receiver.getString(R.string.road_book_record_camera_import_failed))
            return
        }

        receiver.addRecordNote(
            videoPath = videoPath,
            imagePath = imagePath
        )
    }
}
