/*
 * Opens an image preview when a pure image note is tapped. It filters the current UI state down to
 * image-only notes and finds the tapped note's position among them. Both go to a dialog fragment
 * through its arguments bundle. Notes with a video, with no image, or not found in the list open
 * nothing.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookLocalImagePreviewSelection
import cn.solmeza.tanxian.app.ui.dialog.RoadBookLocalImagePreviewDialogFragment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 点击图片事件时打开本地图片预览。
 */
internal class RoadBookUnpublishedRouteEditPreviewFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<RoadBookLocalRouteNoteBean, Any?> {
    override fun invoke(p1: RoadBookLocalRouteNoteBean) {
        val activity = receiver as RoadBookUnpublishedRouteEditActivity
        val imageNotes = activity.viewModel.uiState.value.imprints
        // A note counts as an image only when video is blank and img is not.
        val selection = if (p1.video.isNullOrBlank() && !p1.img.isNullOrBlank()) {
            val imageItems = imageNotes.filter { it.video.isNullOrBlank() && !it.img.isNullOrBlank() }
            // Notes are matched on routeIndex, noteIndex and trimmed img, so if the tapped note is
            // the third image-only note, its position is 2.
            val position = imageItems.indexOfFirst { item ->
                item.routeIndex == p1.routeIndex && item.noteIndex == p1.noteIndex && item.img?.trim() == p1.img?.trim()
            }
            if (position >= 0) RoadBookLocalImagePreviewSelection(position, imageItems) else null
        } else {
            null
        }
        if (selection != null) {
            val manager = activity.supportFragmentManager
            val items = selection.items
            val position = selection.initialPosition
            // The preview is skipped after state is saved, because committing a fragment then
            // throws, and also while a preview with this tag exists, so a double tap opens only
            // one.
            if (items.isNotEmpty() && !manager.isStateSaved && manager.findFragmentByTag("RoadBookLocalImagePreview") == null) {
                RoadBookLocalImagePreviewDialogFragment().apply {
                    arguments = Bundle().apply {
                        // The items are copied into an ArrayList so the list can be stored as
                        // Serializable.
                        putSerializable("road_book_local_image_preview_items", ArrayList(items))
                        putInt("road_book_local_image_preview_initial_position", position)
                    }
                }.showNow(manager, "RoadBookLocalImagePreview")
            }
        }
    }
}
