/*
 * Requests one page of news through DiscoverNewsRepository for a PageRequest, sets the screen
 * state through BaseViewModel, then sends a DiscoverNewsPageEvent on pageEvents. Each call
 * launches its own viewModelScope coroutine and keeps no job, so concurrent requests may finish in
 * any order.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.DiscoverNewsRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverNewsViewModel @Inject constructor(
    private val repository: DiscoverNewsRepository
) : BaseViewModel() {

    private val eventChannel = SingleEventChannel<DiscoverNewsPageEvent>()
    val pageEvents = eventChannel.flow

    fun requestNewsPage(request: PageRequest) {
        viewModelScope.launch {
            // The request's page and pageSize are passed through unchanged.
            when (val result = repository.fetchNewsPage(
                page = request.page,
                pageSize = request.pageSize
            )) {
                is NetworkResult.Success -> {
                    // A null data value is replaced by an empty payload with false and the
                    // requested page.
                    val payload = result.data ?: PagePayload(emptyList(), false, request.page)
                    // Only a non-LOAD_MORE load with no items shows the empty state. A LOAD_MORE
                    // that returns zero items calls showContent and still sends PageLoaded.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE && payload.items.isEmpty()) {
                        showEmpty("暂无新闻资讯")
                    } else {
                        showContent()
                    }
                    eventChannel.send(DiscoverNewsPageEvent.PageLoaded(request.trigger, payload))
                }

                is NetworkResult.Failure -> {
                    // A failed LOAD_MORE does not switch the page to the error state. The failure
                    // reaches the list only through PageFailed.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE) {
                        showError(result.message)
                    }
                    // The fallback text applies only to the event, so showError can receive a
                    // blank message.
                    eventChannel.send(
                        DiscoverNewsPageEvent.PageFailed(
                            trigger = request.trigger,
                            message = result.message.ifBlank { "新闻资讯加载失败" }
                        )
                    )
                }
            }
        }
    }
}
