/*
 * Fetches the home AI customer-service config and maps it into the UI state. The result is applied
 * only if no newer request has bumped aiConfigGeneration and the login key still matches
 * expectedKey.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.HomeAiCustomerServiceUiState
import cn.solmeza.tanxian.app.data.model.trimToNonBlank
import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.requestHomeAiConfig(
    generation: Int,
    expectedKey: String
) {
    // A thrown exception becomes a Failure, so both kinds of error reach the same branch below.
    val result = try {
        homeRepository.remoteDataSource.fetchHomeAiConfig()
    } catch (throwable: Throwable) {
        NetworkResult.Failure(message = "AI 客服配置加载失败", throwable = throwable)
    }
    // Checked after the fetch, so a stale response cannot overwrite a newer one.
    if (generation != aiConfigGeneration) {
        return
    }
    val currentKey = sessionManager.loginToken.trimToNonBlank(sessionManager.isLoggedIn)
    // Drops the result if the login state changed during the fetch.
    if (currentKey != expectedKey) {
        return
    }
    when (result) {
        is NetworkResult.Success -> {
            lastAiConfigKey = expectedKey
            uiStateFlow.update { state ->
                val config = result.data
                // The entry is only shown when it is switched on and both texts are present
                val aiCustomerService = if (config != null) {
                    val title = (config.aiAvatar ?: "").trim()
                    val link = (config.aiUrl ?: "").trim()
                    // For example, isShow 1, aiAvatar " Help " and aiUrl null give a blank link,
                    // so the entry is disabled with empty texts.
                    val enabled = config.isShow == 1 && title.isNotBlank() && link.isNotBlank()
                    HomeAiCustomerServiceUiState(
                        enabled,
                        if (enabled) link else "",
                        if (enabled) title else ""
                    )
                } else {
                    HomeAiCustomerServiceUiState()
                }
                state.copy(aiCustomerService = aiCustomerService)
            }
        }

        is NetworkResult.Failure -> {
            // On failure the stored key is cleared and the entry is hidden.
            lastAiConfigKey = null
            uiStateFlow.update { state ->
                state.copy(aiCustomerService = HomeAiCustomerServiceUiState())
            }
        }
    }
}
