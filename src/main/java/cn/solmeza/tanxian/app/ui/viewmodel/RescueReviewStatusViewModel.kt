/*
 * Fetches rescuer info and customer service config in parallel and exposes them as one read-only
 * state flow. Each result is applied by copying the current state, info before config, so fields
 * that result does not touch keep their values. A failed request sends its message as an event and
 * leaves earlier values in place, and the page switches to content once both results are handled.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope

import cn.solmeza.tanxian.app.data.model.CustomerServiceConfigBean
import cn.solmeza.tanxian.app.data.model.RescueReviewStatusUi
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean
import cn.solmeza.tanxian.app.data.repository.RescueRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RescueReviewStatusViewModel @Inject constructor(private val repository: RescueRepository) : BaseViewModel() {
    /**
     * Starts with empty beans so observers get a non-null state before any load finishes.
     */
    private val mutableUiState = MutableStateFlow(
        RescueReviewStatusPageState(
            info = RescuerInfoBean(),
            // Status shown until the first load completes
            statusUi = RescueReviewStatusUi.fromRescuerInfo(RescuerInfoBean(auditStatus = 2)),
            customerServiceConfig = CustomerServiceConfigBean(),
        ),
    )
    val uiState = mutableUiState.asStateFlow()

    fun loadData() {
        viewModelScope.launch {
            showLoading()
            try {
                // Both requests start here, so awaiting info first does not hold up the config
                // fetch.
                val infoDeferred = async { repository.remoteDataSource.fetchInfo() }
                val customerServiceDeferred = async { repository.remoteDataSource.fetchCustomerServiceConfig() }
                when (val result = infoDeferred.await()) {
                    is NetworkResult.Success -> {
                        // A success with no body falls back to an empty bean, and the status is
                        // recomputed from that same bean so the two stay in step.
                        val info = result.data ?: RescuerInfoBean()
                        mutableUiState.value = mutableUiState.value.copy(
                            info = info,
                            statusUi = RescueReviewStatusUi.fromRescuerInfo(info),
                        )
                    }

                    is NetworkResult.Failure -> sendEvent(result.message)
                }
                when (val result = customerServiceDeferred.await()) {
                    is NetworkResult.Success -> mutableUiState.value =
                        mutableUiState.value.copy(customerServiceConfig = result.data ?: CustomerServiceConfigBean())
                    is NetworkResult.Failure -> sendEvent(result.message)
                }
                showContent()
            } finally {
                // Runs even if an await throws or the coroutine is cancelled, so the loading
                // indicator does not stay shown.
                hideLoading()
            }
        }
    }
}
