/*
 * Backs a screen listing the user's own reports: it loads the list into a state flow and turns
 * taps on an item into one-shot navigation events. Item actions first check the report code, and
 * for the form and view-only screens they also fetch the report type's content list before
 * navigating. Network calls are wrapped in showLoading/hideLoading, and failures are sent through
 * sendEvent using the server message or a default one. Submit, withdraw, cancel, delete and end
 * all run through executeReportAction, which reloads the list with refresh set after a success.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.MineReportingBean
import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MineExplorationReportViewModel @Inject constructor(
    private val repository: AdventureReportRepository,
) : BaseViewModel() {

    private val uiState = MutableStateFlow(MineExplorationReportUiState())
    val state = uiState.asStateFlow()

    private val navigationChannel = SingleEventChannel<MineExplorationReportNavigationEvent>()
    val navigationEvents = navigationChannel.flow

    fun loadReports(page: Int, refresh: Boolean) {
        viewModelScope.launch {
            // The full-screen loading flag is set only on a non-refresh load while no items are
            // shown. A pull-to-refresh (refresh = true) sets refreshing instead, and any earlier
            // error message is cleared.
            uiState.update {
                it.copy(
                    loading = !refresh && it.items.isEmpty(),
                    refreshing = refresh,
                    emptyMessage = "",
                )
            }
            when (val result = repository.remoteDataSource.getMineReportingList(page)) {
                is NetworkResult.Success -> {
                    val list = result.data.orEmpty()
                    // The whole state is rebuilt from defaults, so loading, refreshing and
                    // emptyMessage reset. The fetched list replaces the current items rather than
                    // being appended to them.
                    uiState.value = MineExplorationReportUiState(items = list, showEmpty = list.isEmpty())
                }

                is NetworkResult.Failure -> {
                    val message = result.message.ifBlank { "我的报备加载失败" }
                    // On failure the items already loaded stay visible, and the empty view shows
                    // only when there is nothing to display.
                    uiState.update {
                        it.copy(
                            loading = false,
                            refreshing = false,
                            showEmpty = it.items.isEmpty(),
                            emptyMessage = message,
                        )
                    }
                    sendEvent(message)
                }
            }
        }
    }

    fun openReportingForm(item: MineReportingBean) {
        // An item with no cate returns without any message, while a blank code reports "报备编号为空".
        val type = item.cate ?: return
        val code = item.code.orEmpty()
        if (code.isBlank()) {
            sendEvent("报备编号为空")
            return
        }
        viewModelScope.launch {
            showLoading()
            when (val result = repository.remoteDataSource.getAdventureTypeById(type)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // A null type or null contentArr becomes an empty list, so navigation still
                    // happens.
                    navigationChannel.send(
                        MineExplorationReportNavigationEvent.OpenReportingForm(
                            code = code,
                            contentList = result.data?.contentArr.orEmpty(),
                            cate = type,
                        )
                    )
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "报备类型加载失败" })
                }
            }
        }
    }

    fun openViewOnlyReport(item: MineReportingBean) {
        val type = item.cate ?: return
        val code = item.code.orEmpty()
        if (code.isBlank()) {
            sendEvent("报备编号为空")
            return
        }
        viewModelScope.launch {
            showLoading()
            when (val result = repository.remoteDataSource.getAdventureTypeById(type)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // A null item status is sent as 0.
                    navigationChannel.send(
                        MineExplorationReportNavigationEvent.OpenViewOnlyReporting(
                            code = code,
                            contentList = result.data?.contentArr.orEmpty(),
                            status = item.status ?: 0,
                        )
                    )
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "报备类型加载失败" })
                }
            }
        }
    }

    fun openPostSubmitPersonFlow(item: MineReportingBean) {
        val code = item.code.orEmpty()
        val personInfo = item.personInfo
        // A missing personInfo gives an id of 0, which the check below rejects.
        val personId = personInfo?.id ?: 0
        if (code.isBlank()) {
            sendEvent("报备编号为空")
            return
        }
        if (personId <= 0) {
            sendEvent("人员信息为空")
            return
        }
        viewModelScope.launch {
            // Picks the screen in order. Report status 3 always opens the view screen. Otherwise a
            // person status other than 1 opens the supplement screen. Otherwise an examineStatus
            // other than 2 opens the view screen. Example: status 1, person status 1,
            // examineStatus 2 falls through to supplement.
            val event = when {
                item.status == 3 -> MineExplorationReportNavigationEvent.OpenInformationView(code, personId)
                personInfo?.status != 1 -> MineExplorationReportNavigationEvent.OpenInformationSupplement(code, personId)
                // personInfo is smart-cast here because the branch above catches the case where it
                // is null.
                personInfo.examineStatus != 2 -> MineExplorationReportNavigationEvent.OpenInformationView(code, personId)
                else -> MineExplorationReportNavigationEvent.OpenInformationSupplement(code, personId)
            }
            navigationChannel.send(event)
        }
    }

    fun loadReportingQrcode(code: String) {
        if (code.isBlank()) {
            sendEvent("报备编号为空")
            return
        }
        viewModelScope.launch {
            showLoading()
            when(val result=repository.remoteDataSource.checkReportingQrcode(code)){
                is NetworkResult.Success -> {
                    hideLoading()
                    // The returned data is passed to the event as is, without any check.
                    navigationChannel.send(MineExplorationReportNavigationEvent.ShowQrcode(result.data))
                }
                is NetworkResult.Failure-> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "核验二维码加载失败" })
                }
            }
        }

    }
    /**
     * block performs the actual server call. A non-blank server message takes precedence over
     * successMessage or "操作失败", and success triggers a refreshing reload via loadReports with
     * reportId passed as its page argument.
     */
    private fun executeReportAction(
        reportId: Int,
        successMessage: String,
        block: suspend () -> NetworkResult<ReportingCommonBean>,
    ) {
        viewModelScope.launch {
            showLoading()
            when (val result = block()) {
                is NetworkResult.Success -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { successMessage })
                    loadReports(reportId, true)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "操作失败" })
                }
            }
        }
    }

    /**
     * code identifies the report on the server, while id is only passed through to the reload. The
     * four actions below follow the same pattern with their own call and success text.
     */
    fun submitReport(id: Int, code: String) = executeReportAction(id, "提交成功") {
        repository.remoteDataSource.submitMineReporting(code)
    }

    fun withdrawReport(id: Int, code: String) = executeReportAction(id, "撤回成功") {
        repository.remoteDataSource.withdrawMineReporting(code)
    }

    fun cancelReport(id: Int, code: String) = executeReportAction(id, "取消成功") {
        repository.remoteDataSource.cancelMineReporting(code)
    }

    fun deleteReport(id: Int, code: String) = executeReportAction(id, "删除成功") {
        repository.remoteDataSource.deleteMineReporting(code)
    }

    fun endAdventure(id: Int, code: String) = executeReportAction(id, "结束成功") {
        repository.remoteDataSource.endMineReportingAdventure(code)
    }
}
