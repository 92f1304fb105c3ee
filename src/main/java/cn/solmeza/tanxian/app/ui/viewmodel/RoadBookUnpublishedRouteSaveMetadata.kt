package cn.solmeza.tanxian.app.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存本地路书的编辑信息，成功后刷新界面状态。
 *
 * @param state        发起保存时的界面状态
 * @param routeName    路名
 * @param cateId       分类
 * @param description  描述
 * @param remark       备注
 */
internal suspend fun RoadBookUnpublishedRouteEditViewModel.saveRoute(
    state: RoadBookUnpublishedRouteEditUiState,
    routeName: String,
    cateId: Int,
    description: String,
    remark: String
) {
    showLoading()
    try {
        if (state.localMainId.isBlank()) {
            sendEvent("路书数据异常")
            return
        }
        var lockedByUpload = false
        var hasLocal = false
        // Null here means no local route, an upload in progress, or a failed reload.
        // lockedByUpload singles out the upload case for its own message.
        val savedRoute = withContext(Dispatchers.IO) {
            val loaded = repository.getLocalRoute(state.localMainId) ?: return@withContext null
            hasLocal = true
            if (loaded.isUploading) {
                lockedByUpload = true
                return@withContext null
            }
            repository.updateLocalRouteMetadata(state.localMainId, routeName, cateId, description, remark)
            // Reload after the update so the screen shows what was actually stored.
            repository.getLocalRoute(state.localMainId)
        }

        if (savedRoute != null) {
            uiState.value = uiState.value.copy(
                routeName = savedRoute.routeName,
                cateId = savedRoute.cateId,
                description = savedRoute.description,
                remark = savedRoute.remark
            )
            sendEvent(RoadBookUnpublishedRouteEditEvent.Saved("保存成功"))
        } else {
            sendEvent(if (lockedByUpload) "路书正在上传，暂时无法编辑" else "保存失败")
        }
    } finally {
        // Also runs on the early return for a blank id.
        hideLoading()
    }
}
