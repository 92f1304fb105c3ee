/*
 * Loads one page of safety guides from the repository in the view-model scope and reports the
 * outcome two ways: through the BaseViewModel page-state calls and as a one-off event on
 * pageEvents. The empty and error states are set only for triggers other than LOAD_MORE. A
 * PageLoaded or PageFailed event follows every result.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope

import cn.solmeza.tanxian.app.data.repository.DiscoverRepository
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

@HiltViewModel
class DiscoverSafetyGuideViewModel @Inject constructor(
    private val repository: DiscoverRepository
) : BaseViewModel() {

    private val eventChannel = SingleEventChannel<DiscoverSafetyGuidePageEvent>()
    /**
     * Collectors get every result here, including LOAD_MORE failures that never reach showError.
     */
    val pageEvents: Flow<DiscoverSafetyGuidePageEvent> = eventChannel.flow

    /**
     * Each call launches its own coroutine, so overlapping calls run independently and may finish
     * in any order; request.page is passed to the repository as the offset.
     */
    fun requestSafetyGuidePage(
        typeId: Int,
        sortMode: Int,
        request: PageRequest
    ) {
        viewModelScope.launch {
            when (val result = repository.fetchSafetyGuidePage(
                offset = request.page,
                limit = request.pageSize,
                typeId = typeId,
                sortType = sortMode
            )) {
                is NetworkResult.Success -> {
                    // A success with null data becomes an empty page with no more items at the
                    // requested page, so a PageLoaded event is still sent.
                    val payload = result.data ?: PagePayload(
                        page = request.page,
                        hasMore = false,
                        items = emptyList()
                    )
                    // Example: a first load with zero items shows the empty state, but a LOAD_MORE
                    // with zero items calls showContent, so the page is not switched to empty.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE && payload.items.isEmpty()) {
                        showEmpty("暂无安全指南")
                    } else {
                        showContent()
                    }
                    eventChannel.send(
                        DiscoverSafetyGuidePageEvent.PageLoaded(
                            trigger = request.trigger,
                            payload = payload
                        )
                    )
                }

                is NetworkResult.Failure -> {
                    // Load-more failures are reported only through the event, not the page state
                    if (request.trigger != PageLoadTrigger.LOAD_MORE) {
                        // The page state gets the raw message, which may be blank, while the event
                        // below carries the fallback text.
                        showError(result.message)
                    }
                    eventChannel.send(
                        DiscoverSafetyGuidePageEvent.PageFailed(
                            trigger = request.trigger,
                            message = result.message.ifBlank { "安全指南加载失败" }
                        )
                    )
                }
            }
        }
    }
}
