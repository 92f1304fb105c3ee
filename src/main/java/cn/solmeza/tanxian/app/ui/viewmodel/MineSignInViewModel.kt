/*
 * Drives a sign-in screen: it seeds the UI state from the session profile, fetches the sign-in
 * status and maps it into totals and per-day reward items. loadSignInfo wraps that fetch in
 * loading, content and error states. signIn posts the sign-in, emits a summary message, then
 * refetches the status silently so the state shows the new sign-in. Both take the session's
 * authorization header as the user id and stop early when it is blank. One-shot messages reach the
 * screen through pageEvents.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.MineSignInDayBean
import cn.solmeza.tanxian.app.data.model.MineSignInStatusBean
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MineSignInViewModel @Inject constructor(
    private val repository: MineRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    /**
     * The initial state shows the cached avatar and the nickname, falling back to realName when
     * the nickname is blank, before any network data arrives.
     */
    private val _uiState = MutableStateFlow(
        MineSignInUiState(
            avatarUrl = sessionManager.sessionSnapshot.profile.avatar,
            nickname = sessionManager.sessionSnapshot.profile.nickname.ifBlank {
                sessionManager.sessionSnapshot.profile.realName
            }
        )
    )
    val uiState: StateFlow<MineSignInUiState> = _uiState.asStateFlow()

    private val _events = SingleEventChannel<String>()
    val pageEvents: Flow<String> = _events.flow

    // Reloads the sign-in status without toggling the loading indicator.
    private suspend fun loadSignInfoWithoutDialog(userId: String) {
        // On failure only a message event is sent and the screen is not switched to the error
        // state, so a failed refresh after signing in keeps the current content.
        when (val result = repository.remoteDataSource.getMineSignInStatus(userId)) {
            is cn.solmeza.tanxian.baselib.network.NetworkResult.Success ->
                applySignInStatus(result.data ?: MineSignInStatusBean())

            is cn.solmeza.tanxian.baselib.network.NetworkResult.Failure ->
                sendEvent(result.message)
        }
    }

    private fun applySignInStatus(bean: MineSignInStatusBean) {
        val sessionProfile = sessionManager.sessionSnapshot.profile
        // Takes the reward at position days, or the last entry once days runs past the list, or 0
        // for an empty list; with intLst [5,10,15], days 1 gives 10 and days 5 gives 15.
        val todayReward = bean.intLst.getOrNull(bean.days) ?: bean.intLst.lastOrNull() ?: 0
        _uiState.update {
            it.copy(
                avatarUrl = bean.user?.avatar.orEmpty().ifBlank { sessionProfile.avatar },
                nickname = bean.user?.nickname.orEmpty().ifBlank {
                    sessionProfile.nickname.ifBlank { sessionProfile.realName }
                },
                integral = bean.integral.ifBlank { "0" },
                totalDays = bean.total,
                signed = bean.signed != 0,
                totalAwardIntegral = todayReward,
                dayItems = bean.intLst.mapIndexed { index, score ->
                    MineSignInDayBean(
                        day = "第${index + 1}天",
                        integral = score,
                        signed = when {
                            // Each day gets code 1 below days, 0 at days and 2 above it while not
                            // yet signed; once signed, the day at days also gets 2. With days 2
                            // and four rewards: unsigned gives [1,1,0,2], signed gives [1,1,2,2].
                            bean.signed == 0 && bean.days > index -> 1
                            bean.signed == 0 && bean.days == index -> 0
                            bean.signed == 0 && bean.days < index -> 2
                            bean.days > index -> 1
                            else -> 2
                        }
                    )
                }
            )
        }
    }

    fun loadSignInfo() {
        // The blank check runs before launching, so no loading indicator or request happens
        // without a session.
        val userId = sessionManager.authorizationHeader.orEmpty()
        if (userId.isBlank()) {
            sendEvent("登录状态已失效，请重新登录")
            return
        }
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = repository.remoteDataSource.getMineSignInStatus(userId)) {
                    is cn.solmeza.tanxian.baselib.network.NetworkResult.Success -> {
                        applySignInStatus(result.data ?: MineSignInStatusBean())
                        showContent()
                    }
                    is cn.solmeza.tanxian.baselib.network.NetworkResult.Failure -> {
                        sendEvent(result.message)
                        showError(result.message)
                    }
                }
            } finally {
                // Runs on success, failure, exception or cancellation, so the loading indicator
                // never stays visible.
                hideLoading()
            }
        }
    }

    fun signIn() {
        val userId = sessionManager.authorizationHeader.orEmpty()
        if (userId.isBlank()) {
            sendEvent("登录状态已失效，请重新登录")
            return
        }
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = repository.remoteDataSource.signMineIntegral(userId)) {
                    is cn.solmeza.tanxian.baselib.network.NetworkResult.Success -> {
                        // Joins the non-blank message labels line by line; with none, it falls
                        // back to the response message, then to a fixed success text.
                        val summary = result.data?.messages
                            .orEmpty()
                            .mapNotNull { it.label.takeIf(String::isNotBlank) }
                            .joinToString(separator = "\n")
                            .ifBlank { result.message.ifBlank { "签到成功" } }
                        _events.send(summary)
                        // The silent refresh runs while this call's loading indicator is still
                        // shown; finally hides it only after the refresh finishes.
                        loadSignInfoWithoutDialog(userId)
                    }

                    is cn.solmeza.tanxian.baselib.network.NetworkResult.Failure -> sendEvent(result.message)
                }
            } finally {
                hideLoading()
            }
        }
    }
}
