package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

/** 分页请求的结果事件。 */
sealed interface DiscoverMasterPageEvent {
    /** 分页请求成功后回传给 UI 的载荷。 */
    data class PageLoaded(
        val trigger: PageLoadTrigger,
        val payload: PagePayload<*>
    ) : DiscoverMasterPageEvent

    /** 分页请求失败后回传给 UI 的错误信息。 */
    data class PageFailed(
        val trigger: PageLoadTrigger,
        val message: String
    ) : DiscoverMasterPageEvent
}
