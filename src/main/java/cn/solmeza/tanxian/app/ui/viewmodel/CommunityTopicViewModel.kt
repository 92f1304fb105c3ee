/*
 * Loads one page of community topics for a keyword through the repository and reports each result
 * two ways: it sets the screen state through the base class's showEmpty, showContent or showError,
 * and it sends a one-off event on pageEvents. Callers pass a PageRequest with a page, size and
 * trigger to requestTopicPage, and the list screen collects pageEvents.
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
class CommunityTopicViewModel @Inject constructor(
    private val repository: DiscoverRepository
) : BaseViewModel() {
    private val eventChannel = SingleEventChannel<CommunityTopicPageEvent>()
    val pageEvents: Flow<CommunityTopicPageEvent> = eventChannel.flow

    fun requestTopicPage(request: PageRequest, keyword: String) {
        // A blank keyword ends the call at once, with no request, no state change and no event.
        if (keyword.isBlank()) return
        viewModelScope.launch {
            when (val result = repository.fetchCommunityTopicPage(request.page, request.pageSize, keyword)) {
                is NetworkResult.Success -> {
                    // A success with null data becomes an empty payload for the requested page.
                    val payload = result.data ?: PagePayload(emptyList(), false, request.page)
                    // Only a trigger other than LOAD_MORE with no items shows the empty state, so
                    // an empty extra page keeps the items already shown.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE && payload.items.isEmpty()) {
                        showEmpty("暂无内容")
                    } else {
                        showContent()
                    }
                    eventChannel.send(CommunityTopicPageEvent.PageLoaded(request.trigger, payload))
                }

                is NetworkResult.Failure -> {
                    // A failed LOAD_MORE leaves the screen state as it is and is reported only by
                    // the event.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE) {
                        showError(result.message)
                    }
                    // The event swaps a blank message for the fallback text, while showError above
                    // gets the raw message.
                    eventChannel.send(
                        CommunityTopicPageEvent.PageFailed(
                            trigger = request.trigger,
                            message = result.message.ifBlank { "话题内容加载失败" }
                        )
                    )
                }
            }
        }
    }
}
