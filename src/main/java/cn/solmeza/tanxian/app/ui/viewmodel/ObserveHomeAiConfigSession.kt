package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.trimToNonBlank
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * 监听登录态，在登录态变化时重置 AI 客服配置，并在有登录凭证时重新请求。
 */
internal suspend fun HomeViewModel.observeHomeAiConfigSession() {
    // distinctUntilChanged makes resets happen only when the usable token changes, not on every
    // session emission.
    sessionManager.session
        .map { it.authTokens.loginToken.trimToNonBlank(it.isLoggedIn) }
        .distinctUntilChanged()
        .collect { token ->
            resetHomeAiCustomerService()
            if (token != null) requestHomeAiConfig(token)
        }
}

/**
 * The trimmed value while enabled; null when not enabled, or when the value is null or blank.
 */
internal fun String?.trimToNonBlank(enabled: Boolean): String? =
    if (enabled) this?.trim()?.takeIf { it.isNotBlank() } else null
