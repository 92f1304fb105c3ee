/*
 * Drives an adventure-report menu screen. It loads report types, keeps a draft count, fetches the
 * draft list, opens a draft's form and deletes drafts. Lasting values go into a StateFlow the
 * screen observes. Draft actions go out once each through a separate event channel, and failure
 * messages go through BaseViewModel's sendEvent. Three methods write draftCount:
 * refreshDraftCount, requestDraftDialog and deleteDraft. Whichever update lands last wins.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.DraftListItemBean
import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AdventureRecordMenuViewModel @Inject constructor(
    private val repository: AdventureReportRepository
) : BaseViewModel() {

    /**
     * Starts with no items, a zero count and showEmpty false, so the screen shows no empty view
     * before the first load.
     */
    private val mutableUiState = MutableStateFlow(AdventureRecordMenuUiState(emptyList(), 0, false, ""))
    val uiState: StateFlow<AdventureRecordMenuUiState> = mutableUiState.asStateFlow()

    /**
     * Carries draft-specific one-off events, kept apart from the base class's message events.
     */
    private val eventChannel2 = SingleEventChannel<AdventureDraftEvent>()
    val events2: Flow<AdventureDraftEvent> = eventChannel2.flow

    fun loadMenu() {
        viewModelScope.launch {
            showLoading()
            when (val result = repository.remoteDataSource.getAdventureTypes()) {
                is NetworkResult.Success -> {
                    // A success with null data is treated as an empty list, so the empty state
                    // still shows.
                    val menuItems = result.data.orEmpty()
                    mutableUiState.update { state ->
                        state.copy(
                            menuItems = menuItems,
                            showEmpty = menuItems.isEmpty(),
                            emptyMessage = "暂无探险报备类型"
                        )
                    }
                    // Keeps the base page status in step with the showEmpty flag just written into
                    // uiState.
                    if (menuItems.isEmpty()) showEmpty("暂无探险报备类型") else showContent()
                }

                is NetworkResult.Failure -> {
                    // A blank server message is replaced by a fixed fallback. The message is then
                    // used three times: stored as emptyMessage, shown as the error page and sent
                    // as an event.
                    val msg = result.message.ifBlank { "探险报备加载失败" }
                    mutableUiState.update { state ->
                        state.copy(menuItems = emptyList(), showEmpty = true, emptyMessage = msg)
                    }
                    showError(msg)
                    sendEvent(msg)
                }
            }
            hideLoading()
        }
    }

    /**
     * Runs without the loading indicator. A failure leaves the current count unchanged.
     */
    fun refreshDraftCount() {
        viewModelScope.launch {
            when (val result = repository.fetchDraftCount()) {
                is NetworkResult.Success -> {
                    // A null count from a successful call becomes 0.
                    mutableUiState.update { state -> state.copy(draftCount = result.data ?: 0) }
                }

                is NetworkResult.Failure -> {
                    sendEvent(result.message.ifBlank { "草稿数量加载失败" })
                }
            }
        }
    }

    fun requestDraftDialog() {
        viewModelScope.launch {
            showLoading()
            when (val result = repository.remoteDataSource.getDraftList()) {
                is NetworkResult.Success -> {
                    val data = result.data
                    val list = data?.list.orEmpty()
                    // The server's count takes priority over the list size. For example, if count
                    // is null and the list has 3 items, the stored count is 3.
                    val count = data?.count ?: list.size
                    mutableUiState.update { state -> state.copy(draftCount = count) }
                    // The list is sent as a one-time event, so the dialog is triggered once rather
                    // than reopened when the state is collected again.
                    eventChannel2.send(AdventureDraftEvent.ShowDraftList(list))
                }

                is NetworkResult.Failure -> {
                    sendEvent(result.message.ifBlank { "草稿列表加载失败" })
                }
            }
            hideLoading()
        }
    }

    fun openDraftForm(draft: DraftListItemBean) {
        // A draft with no cate is ignored silently. A blank code reports a message before any
        // network call is made.
        val reportId = draft.cate ?: return
        val code = draft.code.orEmpty()
        if (code.isBlank()) {
            sendEvent("草稿编号为空")
            return
        }
        viewModelScope.launch {
            showLoading()
            when (val result = repository.remoteDataSource.getAdventureTypeById(reportId)) {
                is NetworkResult.Success -> {
                    // A null body or contentArr opens the form with an empty content list.
                    val contentArr = result.data?.contentArr.orEmpty()
                    eventChannel2.send(AdventureDraftEvent.OpenDraftForm(cate = reportId, code = code, contentList = contentArr))
                }

                is NetworkResult.Failure -> {
                    sendEvent(result.message.ifBlank { "草稿类型加载失败" })
                }
            }
            hideLoading()
        }
    }

    fun deleteDraft(draftId: Int) {
        viewModelScope.launch {
            showLoading()
            when (val result = repository.remoteDataSource.deleteDraft(draftId)) {
                is NetworkResult.Success -> {
                    // The count is decremented locally instead of being fetched again.
                    // coerceAtLeast keeps it from going negative, so a count of 0 stays 0.
                    mutableUiState.update { state -> state.copy(draftCount = (state.draftCount - 1).coerceAtLeast(0)) }
                    eventChannel2.send(AdventureDraftEvent.DraftDeleted(draftId))
                }

                is NetworkResult.Failure -> {
                    sendEvent(result.message.ifBlank { "草稿删除失败" })
                }
            }
            hideLoading()
        }
    }
}
