/*
 * Asks the page to show a list of motion types, either passed in directly or fetched from the
 * route settings first.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean
import cn.solmeza.tanxian.baselib.network.NetworkResult

internal suspend fun RoadBookUnpublishedRouteEditViewModel.showMotionTypes(
    motionTypes: List<RoadBookMotionTypeBean>,
) {
    _events.send(RoadBookUnpublishedRouteEditEvent.ShowMotionTypes(motionTypes))
}

/** 拉取线路设置里的运动方式，并通知页面展示。 */
internal suspend fun RoadBookUnpublishedRouteEditViewModel.promptMotionTypeSelection() {
    when (val result = repository.fetchRouteSettings()) {
        is NetworkResult.Success -> {
            // A null response body or missing list is treated as an empty list.
            val motionTypes = result.data?.motionTypes.orEmpty()
            if (motionTypes.isEmpty()) {
                // When the list is empty, only a message is sent and uiState is left untouched.
                sendEvent("暂无运动方式")
                return
            }
            // The list is stored in the state before the event, so the page can read it when it
            // reacts.
            _uiState.value = _uiState.value.copy(motionTypes = motionTypes)
            _events.send(RoadBookUnpublishedRouteEditEvent.ShowMotionTypes(motionTypes))
        }

        is NetworkResult.Failure -> {
            sendEvent(result.message.ifBlank { "运动类型加载失败" })
        }
    }
}
