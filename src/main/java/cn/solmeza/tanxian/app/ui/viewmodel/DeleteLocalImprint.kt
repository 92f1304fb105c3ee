/*
 * Deletes one note from a locally stored route draft and refreshes the edit screen from the saved
 * result. On the IO dispatcher, loadRoute receives a RoadBookRouteNoteRemover that shares three
 * Ref holders, which are read back afterwards: uploading picks the error message, noteDeleted
 * decides success, and removedMediaPaths lists the files to delete. Loading stays shown for the
 * whole call.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePayloadMapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RoadBookUnpublishedRouteEditViewModel.deleteLocalImprint(
    state: RoadBookUnpublishedRouteEditUiState,
    note: RoadBookLocalRouteNoteBean
) {
    showLoading()
    try {
        // These holders are mutable boxes handed to the remover; their values are only read after
        // withContext returns.
        val uploading = Ref.BooleanRef()
        val noteDeleted = Ref.BooleanRef()
        val removedMediaPaths = Ref.ObjectRef<Any?>()
        // null when the draft is being uploaded or the note could not be removed
        val savedRoute =
            withContext(Dispatchers.IO) {
                // Any exception from loadRoute becomes null, so it is handled the same way as a
                // note that was not removed.
                runCatching {
                    localStore.loadRoute(
                        state.localMainId,
                        RoadBookRouteNoteRemover(uploading, this@deleteLocalImprint, note, noteDeleted, removedMediaPaths)
                    )
                }.getOrNull()?.takeIf { noteDeleted.element }?.also {
                    // The removed note's own media files go with it.
                    val paths = (removedMediaPaths.element as? Set<*>).orEmpty().filterIsInstance<String>().toSet()
                    localStore.deleteRouteMedia(state.localMainId, paths)
                }
            }
        // Null covers a thrown error, a null route or noteDeleted being false, and uploading only
        // chooses which message is sent.
        if (savedRoute == null) {
            sendEvent(if (uploading.element) "路书正在上传，暂时无法编辑" else "印记删除失败")
            return
        }
        // Imprints and track points are both parsed from the same savedRoute.points, so they stay
        // consistent.
        _uiState.value =
            _uiState.value.copy(
                imprints = parseNotes(savedRoute.points),
                trackPoints = RoadBookLocalRoutePayloadMapper.parsePoints(gson, savedRoute.points)
            )
        _events.send(RoadBookUnpublishedRouteEditEvent.ImprintDeleted("印记删除成功"))
    } finally {
        // This runs on the early return and on cancellation too, so loading never stays visible.
        hideLoading()
    }
}
