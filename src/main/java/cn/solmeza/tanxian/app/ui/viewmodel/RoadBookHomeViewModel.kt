/*
 * Loads pages of featured road book routes and delivers each outcome as a one-shot event instead
 * of held state. requestRoutePage launches a coroutine, shows loading only for the INITIAL
 * trigger, and hands the request to requestRoutePageInternal. That method passes the page and page
 * size to the repository and sends PageLoaded or PageFailed through pageEventChannel. The
 * request's trigger is echoed in each event, so the receiver can tell how the page should be
 * applied.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 路书首页 ViewModel。
 */
@HiltViewModel
class RoadBookHomeViewModel @Inject constructor(
    private val repository: RoadBookRepository
) : BaseViewModel() {
    /**
     * Results go out as single events through this channel, which pageEvents exposes as a flow.
     */
    private val pageEventChannel = SingleEventChannel<RoadBookHomePageEvent>()
    val pageEvents: Flow<RoadBookHomePageEvent> = pageEventChannel.flow

    // 仅首次加载时展示 loading。
    fun requestRoutePage(request: PageRequest) {
        viewModelScope.launch {
            // Both checks test the same request's trigger, so every showLoading is paired with one
            // hideLoading. Other triggers never touch the loading indicator.
            if (request.trigger == PageLoadTrigger.INITIAL) {
                showLoading()
            }
            try {
                requestRoutePageInternal(request)
            } finally {
                if (request.trigger == PageLoadTrigger.INITIAL) {
                    hideLoading()
                }
            }
        }
    }

    /**
     * 分页请求入口。
     * 把分页参数透传后端。
     */
    private suspend fun requestRoutePageInternal(request: PageRequest) {
        val result = repository.fetchFeaturedRoutePage(
            page = request.page,
            pageSize = request.pageSize
        )
        when (result) {
            is NetworkResult.Success -> {
                pageEventChannel.send(
                    RoadBookHomePageEvent.PageLoaded(
                        trigger = request.trigger,
                        // data 为空时兜底为空的一页。
                        payload = result.data ?: PagePayload(
                            page = request.page,
                            hasMore = false,
                            items = emptyList()
                        )
                    )
                )
            }

            is NetworkResult.Failure -> {
                pageEventChannel.send(
                    RoadBookHomePageEvent.PageFailed(
                        trigger = request.trigger,
                        message = result.message.ifBlank { "路线加载失败" }
                    )
                )
            }
        }
    }
}
