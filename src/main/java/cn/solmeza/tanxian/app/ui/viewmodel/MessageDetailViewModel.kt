/*
 * Loads one page of office message details for a category keyword and reports each outcome only as
 * a one-shot page event. Every event carries the request's trigger. The view model keeps no list
 * state of its own, so collectors of pageEvents must hold the pages they receive.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.MessageRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PagePayload
import cn.solmeza.tanxian.baselib.ui.list.PageRequest
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MessageDetailViewModel @Inject constructor(
    private val repository: MessageRepository
) : BaseViewModel() {

    private val pageEventChannel = SingleEventChannel<MessageDetailPageEvent>()
    val pageEvents = pageEventChannel.flow

    fun requestMessagePage(request: PageRequest, keyword: String) {
        // A blank keyword is rejected before any network call. The failure still goes through the
        // channel, inside a coroutine because send suspends.
        if (keyword.isBlank()) {
            viewModelScope.launch { pageEventChannel.send(MessageDetailPageEvent.PageFailed(request.trigger, "消息分类缺失")) }
            return
        }
        viewModelScope.launch {
            // A success with null data is turned into an empty PagePayload built from false and
            // the requested page number, so collectors never receive a null payload.
            when (val result = repository.fetchOfficeMessageDetailPage(request.page, request.pageSize, keyword)) {
                is NetworkResult.Success -> pageEventChannel.send(MessageDetailPageEvent.PageLoaded(request.trigger, result.data ?: PagePayload(emptyList(), false, request.page)))
                is NetworkResult.Failure -> pageEventChannel.send(MessageDetailPageEvent.PageFailed(request.trigger, result.message.ifBlank { "消息加载失败" }))
            }
        }
    }
}
