/*
 * Builds the invite page state in two steps. The invite code is read synchronously from the
 * session snapshot. The invite list is then fetched from the repository's remote source inside
 * viewModelScope. Results go into a private MutableStateFlow that is exposed read-only as uiState.
 * Loading, content, error status and one-off messages go through the BaseViewModel helpers. Each
 * call to loadPage overwrites the code and later the list.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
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
class MineInviteCodeViewModel @Inject constructor(
    private val repository: MineRepository,
    private val sessionManager: SessionManager,
) : BaseViewModel() {

    private val mutableUiState = MutableStateFlow(
        MineInviteCodeUiState(
            inviteCode = "",
            inviteCodeChars = emptyList(),
            inviteCount = 0,
            inviteItems = emptyList(),
        )
    )
    val uiState: StateFlow<MineInviteCodeUiState> = mutableUiState.asStateFlow()

    fun loadPage() {
        val snapshot = sessionManager.sessionSnapshot
        val inviteCode = snapshot.profile.inviteCode.trim()
        mutableUiState.update {
            it.copy(
                inviteCode = inviteCode,
                inviteCodeChars = inviteCode.map { char -> if (char.isLetter()) char.uppercaseChar().toString() else char.toString() },
            )
        }
        val personId = snapshot.profile.userId
        // A userId of 0 skips the request and clears any count and list left from an earlier load.
        if (personId == 0) {
            mutableUiState.update {
                it.copy(inviteCount = 0, inviteItems = emptyList())
            }
            return
        }
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = repository.remoteDataSource.getMineInviteList(personId.toString())) {
                    is NetworkResult.Success -> {
                        val data = result.data
                        val list = data?.list ?: emptyList()
                        mutableUiState.update {
                            it.copy(
                                inviteCount = data?.count ?: list.size,
                                inviteItems = list,
                            )
                        }
                        showContent()
                    }

                    is NetworkResult.Failure -> {
                        mutableUiState.update {
                            it.copy(inviteCount = 0, inviteItems = emptyList())
                        }
                        // The message sent to the user falls back to a fixed text when the server
                        // message is blank, but showError receives the raw message.
                        sendEvent(result.message.ifBlank { "邀请记录加载失败" })
                        showError(result.message)
                    }
                }
            } finally {
                // Because this is in finally, the loading indicator is hidden even if the request
                // throws or the coroutine is cancelled.
                hideLoading()
            }
        }
    }
}
