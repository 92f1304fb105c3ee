package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the note from the current local draft. It is refused while that draft is being
 * published. The loading indicator is hidden in finally, on every exit path.
 */
internal suspend fun RoadBookUnpublishedRouteEditViewModel.deleteLocalImprint(
    state: RoadBookUnpublishedRouteEditUiState,
    note: RoadBookLocalRouteNoteBean
) {
    showLoading()
    try {
        // Set inside the IO block and read afterwards to choose the toast text.
        var uploading = false
        var noteDeleted = false
        var remainingImprintIds = emptySet<Any?>()
        // null when the draft is being uploaded or the note could not be removed
        val payload: RoadBookUnpublishedRouteEditViewModel.RoadBookLocalImprintSavedPayload? =
            withContext(Dispatchers.IO) {
                val currentDraft =
                    repository.getCurrentRouteDraft(state.authorName)
                        ?: fallbackDraft(state, previousTrackPoints = state.draftTrackPoints, exportPath = null)
                // Runs before the upload check, so it happens even when the delete is refused.
                repository.invalidateTrackPanoramaFacts(currentDraft.id)
                uploading = repository.isPublishingRouteDraft(currentDraft)
                if (uploading) {
                    return@withContext null
                }
                val savedPayload =
                    repository.deleteLocalImprint(
                        routeDraftId = currentDraft.id,
                        note = note,
                        updatedAt = System.currentTimeMillis()
                    )
                remainingImprintIds = savedPayload.imprints.map { it.id }.toSet()
                // The delete counts as done only when the note's id is absent from the saved
                // imprints.
                noteDeleted = note.id !in remainingImprintIds
                if (noteDeleted) savedPayload else null
            }
        if (payload == null) {
            toastEvents.send(if (uploading) "路书正在上传，暂时无法编辑" else "印记删除失败")
            return
        }
        uiState.value =
            uiState.value.copy(
                imprints = payload.imprints,
                previousTrackPoints = payload.previous
            )
        sendEvent(RoadBookUnpublishedRouteEditEvent.ImprintDeleted("印记删除成功"))
    } finally {
        hideLoading()
    }
}
