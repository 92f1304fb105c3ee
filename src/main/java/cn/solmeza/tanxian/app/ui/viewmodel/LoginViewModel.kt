/*
 * Drives phone-and-code login. It checks input locally, then calls the repository in
 * viewModelScope with the loading indicator shown around the call. Each outcome is reported as a
 * text event through sendEvent. Successes also push a one-off signal on a SingleEventChannel,
 * which the UI collects through the exposed flows: a session for login and Unit for an SMS send.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.LoginCompleteSession
import cn.solmeza.tanxian.app.data.repository.LoginRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
) : BaseViewModel() {

    /**
     * Fires only after a Success from requestSmsCode and carries no data.
     */
    private val smsSentChannel = SingleEventChannel<Unit>()
    val smsSentFlow: Flow<Unit> = smsSentChannel.flow

    /**
     * Receives only a non-null session, because a Success with null data sends a message instead.
     */
    private val loginSuccessChannel = SingleEventChannel<LoginCompleteSession>()
    val loginSuccessFlow: Flow<LoginCompleteSession> = loginSuccessChannel.flow

    fun loginByCode(loginType: String, phone: String, code: String, agreed: Boolean) {
        // Blank phone is checked before blank code, so with both blank only the phone prompt is
        // sent.
        val error = when {
            phone.isBlank() -> "请输入手机号"
            code.isBlank() -> "请输入验证码"
            else -> null
        }
        if (error != null) {
            sendEvent(error)
            return
        }
        // Agreement is checked only after both fields pass, so a blank field is reported ahead of
        // a missing tick.
        if (!agreed) {
            sendEvent("请阅读并勾选隐私协议")
            return
        }
        viewModelScope.launch {
            showLoading()
            // finally runs hideLoading on every exit, including the early return on a null session
            // and a thrown exception.
            try {
                // A Failure whose message is blank falls back to a fixed failure text.
                when (val result = loginRepository.loginByCode(loginType, phone, code)) {
                    is NetworkResult.Success -> {
                        val session = result.data
                        if (session == null) {
                            sendEvent("登录信息为空")
                            return@launch
                        }
                        sendEvent("登录成功")
                        loginSuccessChannel.send(session)
                    }
                    is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "登录失败" })
                }
            } finally {
                hideLoading()
            }
        }
    }

    fun requestSmsCode(phone: String) {
        if (phone.isBlank()) {
            sendEvent("请输入手机号")
            return
        }
        viewModelScope.launch {
            showLoading()
            try {
                // As in login, a blank Failure message is replaced by a fixed text, and Unit is
                // sent only after the success message.
                when (val result = loginRepository.requestSmsCode(phone)) {
                    is NetworkResult.Success -> {
                        sendEvent("验证码发送成功！")
                        smsSentChannel.send(Unit)
                    }
                    is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "验证码发送失败" })
                }
            } finally {
                hideLoading()
            }
        }
    }
}
