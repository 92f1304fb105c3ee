/*
 * Loads one safety class detail through the repository. It then sets the base view model's page
 * state and sends a matching one-shot event on pageEvents. Each loadDetail call launches its own
 * coroutine and sends exactly one event.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.SafetyClassRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class SafetyClassDetailViewModel @Inject constructor(
    private val repository: SafetyClassRepository
) : BaseViewModel() {
    private val eventChannel = SingleEventChannel<SafetyClassDetailEvent>()
    val pageEvents: Flow<SafetyClassDetailEvent> = eventChannel.flow

    fun loadDetail(detailId: Int) {
        viewModelScope.launch {
            // A non-positive id fails without calling the repository. It sets the error state and
            // also sends LoadFailed.
            if (detailId <= 0) {
                showError("户外课堂详情不存在")
                eventChannel.send(SafetyClassDetailEvent.LoadFailed("户外课堂详情不存在"))
                return@launch
            }

            when (val result = repository.fetchSafetyClassDetail(detailId)) {
                is NetworkResult.Success -> {
                    val detail = result.data
                    // A success without data shows the empty state but still reports LoadFailed.
                    if (detail == null) {
                        showEmpty("户外课堂详情为空")
                        eventChannel.send(SafetyClassDetailEvent.LoadFailed("户外课堂详情为空"))
                    } else {
                        showContent()
                        eventChannel.send(SafetyClassDetailEvent.DetailLoaded(detail))
                    }
                }
                is NetworkResult.Failure -> {
                    // A blank server message is replaced with a default text, so the error state
                    // and the event never carry an empty message.
                    val message = result.message.ifBlank { "户外课堂详情加载失败" }
                    showError(message)
                    eventChannel.send(SafetyClassDetailEvent.LoadFailed(message))
                }
            }
        }
    }
}
