/*
 * On each return to available after the domain shell has loaded, reinitializes the map, refreshes
 * shell data in the background, and requests or resets the AI config.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.trimToNonBlank
import kotlinx.coroutines.launch

/**
 * 监听网络可用边界，只在离线后恢复时重建地图和 AI 配置。
 */
internal suspend fun HomeViewModel.observeHomeNetworkRecovery() {
    networkConnectivityObserver.observe().collect { snapshot ->
        val isAvailable = snapshot.available
        if (isAvailable && !networkRecovered && domainShellLoaded) {
            mapRuntimeGateway.initialize()
            viewModelScope.launch { refreshHomeShellData() }
            sessionManager.loginToken.trimToNonBlank(sessionManager.isLoggedIn)
                ?.let(::requestHomeAiConfig)
                ?: resetHomeAiCustomerService()
        }
        // Recorded for every snapshot, so an available snapshot after an unavailable one reruns
        // recovery, while repeated available ones do not.
        networkRecovered = isAvailable
    }
}
