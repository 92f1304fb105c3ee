/*
 * Loads the user's verification list through the repository's remote data source and publishes it
 * as a MineVerificationUiState StateFlow. Each load cancels the previous job and tags itself with
 * an increasing id, so only the latest response changes state. Success replaces the whole state,
 * while failure keeps existing items, sets an empty message and also sends it through sendEvent.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MineVerificationViewModel @Inject constructor(
    private val adventureReportRepository: AdventureReportRepository,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(MineVerificationUiState())
    val uiState: StateFlow<MineVerificationUiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null
    /**
     * Incremented on every call, and a response whose captured id differs from it is dropped.
     */
    private var latestRequestId: Long = 0L

    fun loadVerificationList(
        statusType: Int,
        statusId: Int?,
        refreshing: Boolean,
    ) {
        val requestId = ++latestRequestId
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update {
                // The full-page loader shows only on a non-refresh load with no items yet, so a
                // pull-to-refresh over existing rows shows only refreshing.
                it.copy(
                    loading = !refreshing && it.items.isEmpty(),
                    refreshing = refreshing,
                    emptyMessage = "",
                )
            }
            when (
                val result = adventureReportRepository.remoteDataSource.getMineVerificationList(
                    statusType,
                    statusId,
                )
            ) {
                is NetworkResult.Success -> {
                    // Drops a response that arrives after a newer call has started.
                    if (requestId != latestRequestId) return@launch
                    val data = result.data
                    val items = data?.list.orEmpty()
                    // A fresh state resets loading, refreshing and emptyMessage, and null data
                    // yields an empty list with showEmpty true.
                    _uiState.value = MineVerificationUiState(
                        items = items,
                        statusNum = data?.statusNum,
                        showEmpty = items.isEmpty(),
                    )
                }

                is NetworkResult.Failure -> {
                    if (requestId != latestRequestId) return@launch
                    val message = result.message.ifBlank { "我的核验加载失败" }
                    _uiState.update {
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

    companion object
}
