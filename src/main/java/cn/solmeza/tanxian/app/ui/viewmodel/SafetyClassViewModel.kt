/*
 * Fetches one page of outdoor-class items for a keyword and reports it two ways: as the base view
 * model's page state (empty, content or error) and as a one-shot event on pageEvents. Each call
 * launches its own coroutine, so overlapping requests are neither queued nor cancelled here.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.SafetyClassRepository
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
 * 户外课堂页列表只输出分页事件。
 */
@HiltViewModel
class SafetyClassViewModel @Inject constructor(
    private val repository: SafetyClassRepository,
) : BaseViewModel() {

    private val eventChannel = SingleEventChannel<SafetyClassPageEvent>()
    val pageEvents: Flow<SafetyClassPageEvent> = eventChannel.flow

    fun requestSafetyClassPage(
        request: PageRequest,
        keyword: String,
    ) {
        viewModelScope.launch {
            when (
                val result = repository.fetchSafetyClassPage(
                    page = request.page,
                    pageSize = request.pageSize,
                    keyword = keyword,
                )
            ) {
                is NetworkResult.Success -> {
                    // A success with null data counts as an empty last page at the requested
                    // number; for example, a request for page 3 yields page 3, hasMore false and
                    // no items.
                    val payload = result.data ?: PagePayload(
                        page = request.page,
                        hasMore = false,
                        items = emptyList(),
                    )
                    when {
                        // Only a non-load-more request with no items shows the empty page. An
                        // empty load-more result still shows content, because earlier pages stay
                        // on screen.
                        request.trigger != PageLoadTrigger.LOAD_MORE && payload.items.isEmpty() -> {
                            showEmpty("暂无户外课堂")
                        }

                        else -> {
                            showContent()
                        }
                    }
                    // The event is sent in both the empty and the content case, so the list still
                    // receives the payload together with its trigger.
                    eventChannel.send(
                        SafetyClassPageEvent.PageLoaded(
                            trigger = request.trigger,
                            payload = payload,
                        ),
                    )
                }

                is NetworkResult.Failure -> {
                    // A failed load-more leaves the page state alone, and only the event tells the
                    // list that the extra page failed.
                    if (request.trigger != PageLoadTrigger.LOAD_MORE) {
                        showError(result.message)
                    }
                    // A blank message is replaced by default text in the event, while showError
                    // above gets the raw message.
                    eventChannel.send(
                        SafetyClassPageEvent.PageFailed(
                            trigger = request.trigger,
                            message = result.message.ifBlank { "户外课堂加载失败" },
                        ),
                    )
                }
            }
        }
    }
}
