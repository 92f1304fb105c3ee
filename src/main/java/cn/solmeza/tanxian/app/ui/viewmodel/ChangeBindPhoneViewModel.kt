/*
 * Drives the screen for changing the bound phone number. It fills the display state from the
 * session profile and checks input locally. It then asks the repository's remote source either to
 * send an SMS code or to bind the new number. Lasting state goes out through uiStateFlow. One-shot
 * outcomes go out as messages via sendEvent and as signals with no payload on three channels.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.MineRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeBindPhoneViewModel @Inject constructor(
    private val repository: MineRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {
    /**
     * These are placeholders until init copies in the session profile; errorMessage is the inline
     * form error, and an empty string means there is none.
     */
    private val uiState = MutableStateFlow(
        ChangeBindPhoneUiState(
            currentPhone = "",
            nickname = "--",
            avatar = "",
            errorMessage = ""
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    private val codeSentChannel = SingleEventChannel<Unit>()
    val codeSentFlow = codeSentChannel.flow

    /**
     * Fires when the code request fails local checks or is rejected by the server; bindPhone never
     * sends on it.
     */
    private val sendFailedChannel = SingleEventChannel<Unit>()
    val sendFailedFlow = sendFailedChannel.flow

    /**
     * Fires only after both the session and the shown phone hold the new number.
     */
    private val bindSucceededChannel = SingleEventChannel<Unit>()
    val bindSucceededFlow = bindSucceededChannel.flow

    init {
        val profile = sessionManager.sessionSnapshot.profile
        // A blank nickname shows as "--", the same as the initial placeholder.
        uiState.value = uiState.value.copy(
            currentPhone = profile.phone,
            nickname = profile.nickname.ifBlank { "--" },
            avatar = profile.avatar
        )
    }

    fun clearError() {
        // Writes only when an error is set, so every request can start by calling this.
        if (uiState.value.errorMessage.isNotBlank()) {
            uiState.value = uiState.value.copy(errorMessage = "")
        }
    }

    fun sendNewPhoneSmsCode(phone: String) {
        clearError()
        val normalizedPhone = phone.trim()
        val validationMessage = validatePhone(normalizedPhone)
        if (validationMessage != null) {
            sendEvent(validationMessage)
            // A local check failure both shows the message and fires sendFailed, so the UI reacts
            // the same way as to a server rejection.
            sendFailedChannel.send(Unit)
            return
        }

        showLoading()
        viewModelScope.launch {
            when (val result = repository.remoteDataSource.sendChangePhoneSmsCode(normalizedPhone)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "发送成功" })
                    codeSentChannel.send(Unit)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    // Unlike bindPhone, every server failure here becomes the inline error,
                    // whatever its code.
                    uiState.value = uiState.value.copy(errorMessage = result.message)
                    sendFailedChannel.send(Unit)
                }
            }
        }
    }

    fun bindPhone(phone: String, smsCode: String) {
        clearError()
        val normalizedPhone = phone.trim()
        val validationMessage = validatePhone(normalizedPhone)
        // Unlike the code request, failing a check here only shows a message and fires no failure
        // signal.
        if (validationMessage != null) {
            sendEvent(validationMessage)
            return
        }

        val normalizedCode = smsCode.trim()
        if (normalizedCode.isBlank()) {
            sendEvent("请输入验证码")
            return
        }

        showLoading()
        viewModelScope.launch {
            when (val result = repository.remoteDataSource.changeBindPhone(phone = normalizedPhone, verifyCode = normalizedCode)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // The session profile is updated before local state. Setting currentPhone then
                    // makes validatePhone refuse the number just bound.
                    sessionManager.updateProfile(
                        sessionManager
                            .sessionSnapshot
                            .profile
                            .copy(phone = normalizedPhone)
                    )
                    uiState.value =
                        uiState.value.copy(
                            currentPhone = normalizedPhone
                        )
                    sendEvent(result.message.ifBlank { "绑定成功" })
                    bindSucceededChannel.send(Unit)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    val message = result.message.ifBlank { "绑定失败" }
                    // A 400 response is shown inline on the form rather than as a message event.
                    if (result.code == 400) {
                        uiState.value =
                            uiState.value.copy(
                                errorMessage = message
                            )
                    } else {
                        sendEvent(message)
                    }
                }
            }
        }
    }

    /**
     * Checks the number for blankness, then format, then equality with the trimmed currentPhone,
     * and returns the first message that applies or null. For example, "13812345678" passes,
     * "12812345678" fails at the second digit, and a well-formed number equal to the current one
     * is still refused. Callers trim the input before calling.
     */
    fun validatePhone(phone: String): String? {
        return when {
            phone.isBlank() -> "请输入新手机号"
            !phonePattern.matches(phone) -> "请输入正确的手机号码"
            phone == uiState.value.currentPhone.trim() -> "该手机号与您已绑定号码相同，无法进行绑定。"
            else -> null
        }
    }

    companion object {
        /**
         * Matches eleven digits: a leading 1, a second digit from 3 to 9, then nine more.
         */
        private val phonePattern = Regex("^1[3-9]\\d{9}$")
    }
}
