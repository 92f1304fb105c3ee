/*
 * Loads the lucky-draw info for the signed-in user and sends join requests. Both need a non-blank
 * authorization header from SessionManager. Each call runs on viewModelScope and wraps the remote
 * call in showLoading/hideLoading. Errors go out as messages through the base class's event
 * channel. Only a successful load changes uiState.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.MineLuckyDrawInfoBean
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.app.manager.SessionManager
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
class MineLuckyDrawViewModel @Inject constructor(
    private val repository: MineRepository,
    private val sessionManager: SessionManager,
) : BaseViewModel() {

    /**
     * Starts with an empty info bean, so collectors have a value before the first load completes.
     */
    private val mutableUiState = MutableStateFlow(MineLuckyDrawUiState(MineLuckyDrawInfoBean()))
    val uiState: StateFlow<MineLuckyDrawUiState> = mutableUiState.asStateFlow()

    fun loadLuckyDrawInfo() {
        val token = sessionManager.authorizationHeader.orEmpty()
        // A blank header returns before any coroutine starts, so the loading indicator is never
        // shown. Load also switches to the error view, while join only sends an event.
        if (token.isBlank()) {
            showError("登录状态已失效，请重新登录")
            sendEvent("登录状态已失效，请重新登录")
            return
        }
        viewModelScope.launch {
            showLoading()
            // On failure, a blank server message is replaced by a fixed fallback text for both the
            // error view and the event.
            when (val result = repository.remoteDataSource.getMineLuckyDrawInfo(token)) {
                is NetworkResult.Failure -> {
                    showError(result.message.ifBlank { "抽奖信息加载失败" })
                    sendEvent(result.message.ifBlank { "抽奖信息加载失败" })
                }

                is NetworkResult.Success -> {
                    // A null payload becomes an empty bean, so the state is replaced rather than
                    // left with the old info.
                    mutableUiState.update {
                        MineLuckyDrawUiState(
                            info = result.data ?: MineLuckyDrawInfoBean(),
                        )
                    }
                    showContent()
                }
            }
            // Runs after both result branches, so loading ends on failure as well as success.
            hideLoading()
        }
    }

    fun joinLuckyDraw() {
        val token = sessionManager.authorizationHeader.orEmpty()
        if (token.isBlank()) {
            sendEvent("登录状态已失效，请重新登录")
            return
        }
        viewModelScope.launch {
            showLoading()
            when (val result = repository.remoteDataSource.joinMineLuckyDraw(token)) {
                is NetworkResult.Failure -> sendEvent(result.message)
                is NetworkResult.Success -> sendEvent(result.message)
            }
            hideLoading()
        }
    }
}
