/*
 * Loads paged operation records for a reporting number and exposes them as UI state. loadRecords
 * checks the number, shows loading, calls the repository's remote data source, and then either
 * stores the returned list or sends a failure message and clears the list; loading is hidden on
 * both branches.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OperationRecordsViewModel @Inject constructor(
    private val adventureReportRepository: AdventureReportRepository,
) : BaseViewModel() {

    /**
     * Starts with type 1 and no records until the first load finishes.
     */
    private val mutableUiState = MutableStateFlow(
        OperationRecordsUiState(
            type = 1,
            records = emptyList(),
        ),
    )

    val uiState: StateFlow<OperationRecordsUiState> = mutableUiState.asStateFlow()

    fun loadRecords(page: Int, reportingNumber: String) {
        // A blank number returns before any loading or request, so the current state is kept.
        if (reportingNumber.isBlank()) {
            sendEvent("报备编号为空")
            return
        }

        viewModelScope.launch {
            showLoading()
            when (val result = adventureReportRepository.remoteDataSource.getOperationRecords(reportingNumber, page, 0)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    val payload = result.data
                    // Both branches store the requested page in type. A null payload or null list
                    // becomes an empty list and replaces any earlier records.
                    mutableUiState.update {
                        it.copy(
                            type = page,
                            records = payload?.list.orEmpty(),
                        )
                    }
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "操作记录加载失败" })
                    mutableUiState.update { it.copy(type = page, records = emptyList()) }
                }
            }
        }
    }
}
