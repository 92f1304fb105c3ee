/*
 * Loads one exploration archive's detail and exposes it as a single state object. load rebuilds
 * the whole state on each outcome, so it never leaves both detail and errorMessage set. Its
 * finally block clears isLoading and calls hideLoading whatever the result. clearError only blanks
 * the message and leaves detail untouched.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 说明：我的探险档案详情页 ViewModel。
 */
@HiltViewModel
class MineExplorationDetailViewModel @Inject constructor(
    private val repository: MineRepository
) : BaseViewModel() {

    private val uiState = MutableStateFlow(MineExplorationDetailUiState())
    val state: StateFlow<MineExplorationDetailUiState> = uiState.asStateFlow()

    /**
     * Clears the shown error before a retry.
     */
    fun clearError() {
        uiState.update { it.copy(errorMessage = "") }
    }

    /**
     * 说明：根据档案 Id 加载详情。
     * 注意：loading 中不重复加载。
     */
    fun load(archiveId: Long) {
        // A call while isLoading is true is ignored. The flag is set inside the launched
        // coroutine, not before launch.
        if (uiState.value.isLoading) return
        // An invalid id only sets the error, keeping any detail already shown, and starts no
        // loading.
        if (archiveId <= 0) {
            uiState.update { it.copy(errorMessage = "档案数据异常") }
            return
        }
        viewModelScope.launch {
            // Replacing the whole state drops the previous detail and error before fetching.
            uiState.value = MineExplorationDetailUiState(isLoading = true)
            showLoading()
            try {
                when (val result = repository.fetchMineExplorationDetail(archiveId)) {
                    is NetworkResult.Success -> {
                        // A success with no data is shown as an error, with the server message
                        // preferred over the default text.
                        if (result.data == null) {
                            uiState.value = MineExplorationDetailUiState(
                                errorMessage = result.message.takeIf { it.isNotBlank() } ?: "探险档案加载失败"
                            )
                        } else {
                            uiState.value = MineExplorationDetailUiState(detail = result.data)
                        }
                    }
                    is NetworkResult.Failure -> {
                        uiState.value = MineExplorationDetailUiState(
                            errorMessage = result.message.takeIf { it.isNotBlank() } ?: "探险档案加载失败"
                        )
                    }
                }
            } finally {
                // update keeps the detail or error just written and only turns isLoading off. It
                // runs even if the fetch throws.
                uiState.update { it.copy(isLoading = false) }
                hideLoading()
            }
        }
    }
}
