/*
 * Loads the about-page items on each call and publishes them through a state flow. Page status is
 * driven by BaseViewModel's loading, content and error helpers, with loading always cleared at the
 * end.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MineAboutViewModel @Inject constructor(
    private val repository: MineRepository
) : BaseViewModel() {

    private val uiState = MutableStateFlow(MineAboutUiState(items = emptyList()))
    val uiStateFlow = uiState.asStateFlow()

    fun loadAboutInfo() {
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = repository.remoteDataSource.getMineAboutInfo()) {
                    is NetworkResult.Success -> {
                        // Null data and a null items list both become an empty list.
                        val items = result.data?.items ?: emptyList()
                        uiState.update { MineAboutUiState(items = items) }
                        showContent()
                    }

                    is NetworkResult.Failure -> {
                        // A failure is reported twice, as a one-off event and as the error page
                        // state. Previously loaded items are kept.
                        sendEvent(result.message)
                        showError(result.message)
                    }
                }
            } finally {
                // Runs in finally, so the loading indicator also clears when the call throws or
                // the coroutine is cancelled.
                hideLoading()
            }
        }
    }
}
