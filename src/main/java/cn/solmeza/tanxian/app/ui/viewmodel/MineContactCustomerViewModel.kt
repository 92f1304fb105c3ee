/*
 * Loads the customer service configuration from the repository's remote data source and publishes
 * it as a read-only state flow. Around the request it drives the base view model's loading,
 * content and error states. On success the fetched config replaces the one in state. On failure an
 * event carries the message, or a fixed fallback text when it is blank, and the error state is
 * shown.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.CustomerServiceConfigBean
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

@HiltViewModel
class MineContactCustomerViewModel @Inject constructor(
    private val repository: MineRepository,
) : BaseViewModel() {

    /**
     * State starts with a default config, so collectors get a value before the first load
     * finishes.
     */
    private val uiStateFlow = MutableStateFlow(
        MineContactCustomerUiState(CustomerServiceConfigBean()),
    )

    val uiState: StateFlow<MineContactCustomerUiState> = uiStateFlow.asStateFlow()

    fun loadCustomerServiceConfig() {
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = repository.remoteDataSource.getCustomerServiceConfig()) {
                    is NetworkResult.Success -> {
                        uiStateFlow.update {
                            // A null payload resets config to a default bean instead of keeping
                            // the previous one.
                            it.copy(config = result.data ?: CustomerServiceConfigBean())
                        }
                        showContent()
                    }

                    is NetworkResult.Failure -> {
                        sendEvent(result.message.ifBlank { "客服配置加载失败" })
                        showError(result.message)
                    }
                }
            } finally {
                // Runs even if the call throws or the coroutine is cancelled, so loading is always
                // hidden.
                hideLoading()
            }
        }
    }
}
