/*
 * Saves an imprint's text into the local route by passing a RoadBookRouteNoteUpdater to loadRoute
 * on the IO dispatcher, then rebuilds imprints and track points from the updated route's points
 * and sends ImprintSaved. The updater shares two flags with this function: changed marks a real
 * write, and onlyFailedBecauseUploading chooses the failure message. The finally block hides the
 * loading indicator even after the early return.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePayloadMapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 保存印记文本，并刷新页面里的印记列表和点位。 */
internal suspend fun RoadBookUnpublishedRouteEditViewModel.saveLocalImprintText(
    currentState: RoadBookUnpublishedRouteEditUiState,
    targetNote: RoadBookLocalRouteNoteBean,
    text: String
) {
    showLoading()
    try {
        val onlyFailedBecauseUploading = Ref.BooleanRef()
        val changed = Ref.BooleanRef()
        // Any exception becomes null, and a route returned without changed set is also treated as
        // a failure.
        val updatedRoute = withContext(Dispatchers.IO) {
            runCatching {
                localStore.loadRoute(
                    currentState.localMainId,
                    RoadBookRouteNoteUpdater(onlyFailedBecauseUploading, this@saveLocalImprintText, targetNote, text, changed)
                )
            }.getOrNull()?.takeIf { changed.element }
        }
        if (updatedRoute == null) {
            val message = if (onlyFailedBecauseUploading.element) "路书正在上传，暂时无法编辑" else "印记保存失败"
            sendEvent(message)
            return
        }
        _uiState.value = _uiState.value.copy(
            imprints = parseNotes(updatedRoute.points),
            trackPoints = RoadBookLocalRoutePayloadMapper.parsePoints(gson, updatedRoute.points),
        )
        _events.send(RoadBookUnpublishedRouteEditEvent.ImprintSaved("印记保存成功"))
    } finally {
        hideLoading()
    }
}
