/*
 * Fetches one page of master articles from DiscoverRepository for a PageRequest, sets the screen
 * state through BaseViewModel, then sends a DiscoverMasterPageEvent on pageEvents. Each request
 * runs in its own viewModelScope coroutine and no job is kept, so overlapping requests are neither
 * ordered nor cancelled here.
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
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverMasterViewModel @Inject constructor(
    private val repository: DiscoverRepository
) : BaseViewModel() {

    /**
     * Kept private so that outside code can only read events through pageEvents.
     */
    private val eventChannel = SingleEventChannel<DiscoverMasterPageEvent>()
    val pageEvents = eventChannel.flow

    fun requestMasterPage(request: PageRequest) {
        viewModelScope.launch {
            // The page number is passed as offset and the page size as limit, and masterId and
            // typeId are fixed at 1 on every call.
            when (val result = repository.fetchMasterArticlePage(
                offset = request.page,
                limit = request.pageSize,
                masterId = 1,
                typeId = 1
            )) {
                is NetworkResult.Success -> {
                    // A success with null data becomes an empty payload with false and the
                    // requested page, so the code below never sees null.
                    val payload = result.data ?: PagePayload(emptyList(), false, request.page)
                    // Only triggers other than LOAD_MORE can show the empty state. For example, an
                    // empty LOAD_MORE page still calls showContent and sends a PageLoaded with no
                    // items.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE && payload.items.isEmpty()) {
                        showEmpty("暂无内容")
                    } else {
                        showContent()
                    }
                    eventChannel.send(DiscoverMasterPageEvent.PageLoaded(request.trigger, payload))
                }

                is NetworkResult.Failure -> {
                    // A failed LOAD_MORE leaves the page state alone, but the list still gets
                    // PageFailed.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE) {
                        showError(result.message)
                    }
                    // Only the event gets the fallback text, while showError above gets the raw
                    // message even when it is blank.
                    eventChannel.send(
                        DiscoverMasterPageEvent.PageFailed(
                            request.trigger,
                            result.message.ifBlank { "列表加载失败" }
                        )
                    )
                }
            }
        }
    }
}
