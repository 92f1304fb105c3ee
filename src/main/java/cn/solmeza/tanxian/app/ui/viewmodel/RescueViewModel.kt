/*
 * Loads one page of rescue items from one of two repository lists, chosen by a flag, and reports
 * the outcome both as page state and as an event. The event carries the request's trigger so the
 * list can tell appends from other loads. A load-more request does not switch the page to the
 * empty or error state; only other triggers do.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.MineRescueItemBean

import androidx.lifecycle.viewModelScope

import cn.solmeza.tanxian.app.data.repository.RescueRepository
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
class RescueViewModel @Inject constructor(private val repository: RescueRepository) : BaseViewModel() {
    private val eventChannel = SingleEventChannel<RescueListPageEvent>()
    val pageEvents: Flow<RescueListPageEvent> = eventChannel.flow

    fun requestRescueList(request: PageRequest, keyword: String, sosHelped: Boolean) {
        viewModelScope.launch {
            // Whitespace around the keyword is dropped before either request, and the last
            // argument is an empty string in both calls.
            val kw = keyword.trim()
            val result = if (sosHelped) {
                repository.fetchSosLocationListPage(request.page, request.pageSize, kw, "")
            } else {
                repository.fetchSosListPage(request.page, request.pageSize, kw, "")
            }
            when (result) {
                is NetworkResult.Success -> {
                    // A success without a body becomes an empty final page at the requested page
                    // number, so the list still gets a loaded event.
                    val payload = result.data ?: PagePayload(
                        items = emptyList<MineRescueItemBean>(),
                        hasMore = false,
                        page = request.page,
                    )
                    // Example: a first load returning zero items shows the empty state, while a
                    // load-more returning zero items keeps the content shown.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE && payload.items.isEmpty()) {
                        showEmpty("暂无数据")
                    } else {
                        showContent()
                    }
                    eventChannel.send(RescueListPageEvent.PageLoaded(request.trigger, payload))
                }
                is NetworkResult.Failure -> {
                    if (request.trigger != PageLoadTrigger.LOAD_MORE) {
                        showError(result.message)
                    }
                    eventChannel.send(
                        RescueListPageEvent.PageFailed(
                            request.trigger,
                            result.message.ifBlank { "救援列表加载失败" },
                        ),
                    )
                }
            }
        }
    }

    companion object
}
