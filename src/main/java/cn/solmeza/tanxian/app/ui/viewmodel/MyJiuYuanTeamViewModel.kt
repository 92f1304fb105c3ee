/*
 * Loads a rescue team index by team id into one state flow for the team page. Every outcome sets
 * loaded to true and fills in either teamData or an emptyText, and the non-success paths also send
 * a message event. A request for the same id is skipped once teamData is present. currentTeamId is
 * set before the request, so after a failed load the id stays recorded, but the null teamData lets
 * the next call try again.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.RescueRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 我的-救援团队页业务中台。
 *
 * 说明：同一救援队已加载成功时不重复请求。
 */
@HiltViewModel
class MyJiuYuanTeamViewModel @Inject constructor(
    private val repository: RescueRepository
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(MyJiuYuanTeamUiState())
    val uiState: StateFlow<MyJiuYuanTeamUiState> = _uiState.asStateFlow()

    private var currentTeamId: Int = 0

    /**
     * 加载当前救援团队详情。
     */
    fun loadTeam(teamId: Int) {
        // A non-positive id shows the empty state without a request and leaves currentTeamId
        // unchanged.
        if (teamId <= 0) {
            _uiState.value = MyJiuYuanTeamUiState(
                loaded = true,
                emptyText = "暂无绑定救援队"
            )
            sendEvent("暂无绑定救援队")
            return
        }
        if (currentTeamId == teamId && _uiState.value.teamData != null) return
        currentTeamId = teamId
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = repository.remoteDataSource.fetchRescuerTeamIndex(teamId)) {
                    is NetworkResult.Success -> {
                        val data = result.data
                        // A missing team counts as no team information, even when a member list is
                        // present.
                        if (data == null || data.team == null) {
                            _uiState.value = MyJiuYuanTeamUiState(
                                loaded = true,
                                emptyText = "暂无救援队信息"
                            )
                            sendEvent(result.message.ifBlank { "暂无救援队信息" })
                        } else {
                            _uiState.value = MyJiuYuanTeamUiState(
                                loaded = true,
                                teamData = data,
                                emptyText = if ((data.list.orEmpty()).isEmpty()) "暂无团队成员" else ""
                            )
                        }
                    }

                    is NetworkResult.Failure -> {
                        // Failure replaces the whole state, so any teamData from an earlier team
                        // is cleared.
                        _uiState.value = MyJiuYuanTeamUiState(
                            loaded = true,
                            emptyText = "暂无救援队信息"
                        )
                        sendEvent(result.message.ifBlank { "救援队信息加载失败" })
                    }
                }
            } finally {
                hideLoading()
            }
        }
    }
}
