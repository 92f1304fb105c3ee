package cn.solmeza.tanxian.app.ui.viewmodel

import kotlin.jvm.internal.Ref

/**
 * 保存本地路书的编辑信息，成功后刷新界面状态。
 *
 * @param state        发起保存时的界面状态
 * @param routeName    路名
 * @param cateId       分类
 * @param cateName     分类名
 * @param description  描述
 */
internal suspend fun RoadBookUnpublishedRouteEditViewModel.saveLocalMetadata(
    state: RoadBookUnpublishedRouteEditUiState,
    routeName: String,
    cateId: Int,
    cateName: String,
    description: String
) {
    showLoading()
    try {
        if (state.localMainId.isBlank()) {
            sendEvent("路书数据异常")
            return
        }
        val lockedByUpload = Ref.BooleanRef()
        val saved = Ref.BooleanRef()
        // Null here means no local route, an upload in progress, or a failed write.
        // lockedByUpload singles out the upload case for its own message.
        val savedRoute = saveMetadataSavedRoute(state, lockedByUpload, saved, routeName, cateId, description, cateName)

        if (savedRoute != null) {
            // The screen shows what was actually stored.
            _uiState.value = _uiState.value.copy(
                title = savedRoute.title,
                cate = savedRoute.cate,
                cateName = savedRoute.cateName,
                summary = savedRoute.summary
            )
            _events.send(RoadBookUnpublishedRouteEditEvent.Saved("保存成功"))
        } else {
            sendEvent(if (lockedByUpload.element) "路书正在上传，暂时无法编辑" else "保存失败")
        }
    } finally {
        // Also runs on the early return for a blank id.
        hideLoading()
    }
}
