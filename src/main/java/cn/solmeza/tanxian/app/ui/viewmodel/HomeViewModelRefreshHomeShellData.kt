package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.common.result.AppResult
import cn.solmeza.tanxian.baselib.network.cache.CacheSource
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.refreshHomeShellData() {
    val result = try {
        AppResult.Success(buildHomeShellState())
    } catch (throwable: Throwable) {
        AppResult.Failure(
            throwable.message?.takeUnless { it.isBlank() } ?: "首页加载失败",
            throwable
        )
    }
    when (result) {
        is AppResult.Success -> {
            val shellData = result.data
            // The shell result replaces the whole state but keeps location and AI customer service
            // from the current state. Both fallback flags come from the shell result, so flags
            // left by earlier loads do not carry over.
            uiStateFlow.update { currentState ->
                shellData.copy(
                    location = currentState.location,
                    aiCustomerService = currentState.aiCustomerService,
                    usingPlaceholderData = shellData.usingPlaceholderData,
                    usingCachedData = shellData.usingCachedData
                )
            }
            // At most one notice is sent, in this order: placeholder, then offline cache, then
            // error fallback or stale. Relief and recommend sources both count.
            if (uiStateFlow.value.usingPlaceholderData) {
                sendEvent("首页当前展示占位数据")
            } else if (
                uiStateFlow.value.reliefDataSource == CacheSource.OFFLINE_FALLBACK
                || uiStateFlow.value.recommendSource == CacheSource.OFFLINE_FALLBACK
            ) {
                sendEvent("首页当前展示离线缓存")
            } else if (
                uiStateFlow.value.reliefDataSource == CacheSource.ERROR_FALLBACK
                || uiStateFlow.value.recommendSource == CacheSource.ERROR_FALLBACK
                || uiStateFlow.value.usingCachedData
            ) {
                sendEvent("首页当前展示缓存回退数据")
            }
            // Content is shown after any notice is sent, whichever branch ran.
            showContent()
        }

        is AppResult.Failure -> {
            // 加载失败时保持当前首页状态不变
        }
    }
}
