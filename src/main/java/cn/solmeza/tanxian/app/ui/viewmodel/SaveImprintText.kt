package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePayloadMapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 保存印记文本，并刷新页面里的印记列表和点位。 */
private suspend fun RoadBookUnpublishedRouteEditViewModel.saveImprintText(
    currentState: RoadBookUnpublishedRouteEditUiState,
    targetNote: RoadBookLocalRouteNoteBean,
    text: String
) {
    showLoading()
    try {
        // Set when an ongoing upload is the only reason the note was not updated; it picks the
        // toast text.
        val onlyFailedBecauseUploading = Ref.BooleanRef()
        var changed = Ref.BooleanRef()
        // A thrown error, or an update that reports no change, both give null and count as a
        // failure.
        val updatedRoute = withContext(Dispatchers.IO) {
            runCatching {
                localStore.updateRouteNote(currentState.localMainId) { payload ->
                    RoadBookRouteNoteUpdater.updateImprintText(
                        payloadJson = payload,
                        index = targetNote.index,
                        text = text,
                        gson = gson,
                        onlyFailedBecauseUploading = onlyFailedBecauseUploading,
                    ).also { changed.element = it.changed }.json
                }
            }.getOrNull()?.takeIf { changed.element }
        }
        if (updatedRoute == null) {
            val message = if (onlyFailedBecauseUploading.element) "路书正在上传，暂时无法编辑" else "印记保存失败"
            toastEvents.send(message)
            return
        }
        // Notes and points are reparsed from the stored payload so the page matches what was
        // written.
        _uiState.value = _uiState.value.copy(
            imprintNotes = parseNotes(updatedRoute.payload),
            points = RoadBookLocalRoutePayloadMapper.parsePoints(gson, updatedRoute.payload),
        )
        _events.send(RoadBookUnpublishedRouteEditEvent.ImprintSaved("印记保存成功"))
    } finally {
        hideLoading()
    }
}
