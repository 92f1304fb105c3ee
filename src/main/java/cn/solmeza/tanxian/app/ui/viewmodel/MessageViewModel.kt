/*
 * Fetches the office message categories, stores them in a state flow and sets the page to content,
 * empty or error through the BaseViewModel helpers. Each load then emits a one-shot completion or
 * failure event tagged with its trigger. That event is sent after the state and page status are
 * already set.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.MessageRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MessageViewModel @Inject constructor(
    private val repository: MessageRepository
) : BaseViewModel() {

    private val uiState = MutableStateFlow(MessageUiState(items = emptyList(), hasLoaded = false))
    val uiStateFlow = uiState.asStateFlow()

    private val eventChannel = SingleEventChannel<MessagePageEvent>()
    val pageEvents = eventChannel.flow

    fun loadOfficeMessages(trigger: PageLoadTrigger) {
        viewModelScope.launch {
            when (val result = repository.fetchOfficeMessageCategories()) {
                is NetworkResult.Success -> {
                    val items = result.data ?: emptyList()
                    // A success replaces the whole state, so a reload drops the old items. Null
                    // data counts as an empty list and leads to the empty view.
                    uiState.update { MessageUiState(items = items, hasLoaded = true) }
                    if (items.isEmpty()) {
                        showEmpty("暂无消息")
                    } else {
                        showContent()
                    }
                    eventChannel.send(MessagePageEvent.LoadCompleted(trigger))
                }

                is NetworkResult.Failure -> {
                    // A failure keeps the previous items and only marks loading as done.
                    uiState.update { it.copy(hasLoaded = true) }
                    // On a REFRESH failure the page status is left unchanged, so any shown content
                    // stays visible. Other triggers switch to the error view with the raw server
                    // message, while the event falls back to fixed text when that message is
                    // blank.
                    if (trigger != PageLoadTrigger.REFRESH) {
                        showError(result.message)
                    }
                    eventChannel.send(MessagePageEvent.LoadFailed(trigger, result.message.ifBlank { "消息加载失败" }))
                }
            }
        }
    }
}
