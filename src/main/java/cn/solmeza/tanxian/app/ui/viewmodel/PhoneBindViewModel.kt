/*
 * Backs a screen that confirms the account's current phone number. The number is read from the
 * session and masked into UI state at creation and on refreshPhone. sendCurrentPhoneSmsCode
 * validates that number and requests a code, and verifyCurrentPhoneCode submits the typed code.
 * Messages go through the base event. toastEvents fire after a successful send, smsSentEvents
 * after any rejected or failed send, and verifiedEvents after a successful check.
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PhoneBindViewModel @Inject constructor(
    private val mineRepository: MineRepository,
    private val sessionManager: SessionManager,
) : BaseViewModel() {

    /**
     * Placeholder state until init runs refreshPhone; the empty number would make a send fail the
     * blank check.
     */
    private val mutableUiState = MutableStateFlow(PhoneBindUiState("", "--"))
    val uiState: StateFlow<PhoneBindUiState> = mutableUiState.asStateFlow()

    private val toastChannel = SingleEventChannel<Unit>()
    val toastEvents = toastChannel.flow

    private val smsSentChannel = SingleEventChannel<Unit>()
    val smsSentEvents = smsSentChannel.flow

    private val verifiedChannel = SingleEventChannel<Unit>()
    val verifiedEvents = verifiedChannel.flow

    init {
        refreshPhone()
    }

    fun refreshPhone() {
        val phone = sessionManager.sessionSnapshot.profile.phone
        // Mask the middle digits of the phone number for display
        val displayPhone = when {
            phone.isBlank() -> "--"
            phone.length >= 11 -> "${phone.take(3)}****${phone.takeLast(4)}"
            phone.length > 7 -> "${phone.take(3)}****${phone.substring(7)}"
            else -> phone
        }
        mutableUiState.value = PhoneBindUiState(phone, displayPhone)
    }

    fun sendCurrentPhoneSmsCode() {
        // Works on the number held in UI state, so a later session change is only seen after
        // refreshPhone.
        val phone = uiState.value.currentPhone.trim()
        if (phone.isBlank()) {
            sendEvent("当前账号未绑定手机号")
            smsSentChannel.send(Unit)
            return
        }
        // The pattern needs exactly 11 digits, starting with 1 and then a digit from 3 to 9.
        if (!phonePattern.matches(phone)) {
            sendEvent("手机号格式异常")
            smsSentChannel.send(Unit)
            return
        }
        // Loading is shown before the coroutine starts and is hidden in each result branch.
        showLoading()
        viewModelScope.launch {
            when (val result = mineRepository.remoteDataSource.sendChangePhoneSmsCode(phone)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "发送成功" })
                    toastChannel.send(Unit)
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message)
                    smsSentChannel.send(Unit)
                }
            }
        }
    }

    fun verifyCurrentPhoneCode(code: String) {
        val normalizedCode = code.trim()
        if (normalizedCode.isBlank()) {
            sendEvent("请输入验证码")
            return
        }
        showLoading()
        viewModelScope.launch {
            // Only the trimmed code is passed; the phone number is not part of this call.
            when (val result = mineRepository.remoteDataSource.verifyChangePhoneCode(normalizedCode)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    verifiedChannel.send(Unit)
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message)
                }
            }
        }
    }

    companion object {
        private val phonePattern = Regex("^1[3-9]\\d{9}$")
    }
}
