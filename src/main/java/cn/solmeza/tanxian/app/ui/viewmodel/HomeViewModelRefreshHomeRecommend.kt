/*
 * Fetches the home recommendation state and merges its items and source into the current UI state,
 * while a thrown error leaves the state unchanged.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.baselib.common.result.AppResult
import cn.solmeza.tanxian.baselib.network.cache.CacheSource

internal suspend fun HomeViewModel.refreshHomeRecommend() {
    val result = try {
        AppResult.Success(homeRepository.getHomeRecommendState())
    } catch (throwable: Throwable) {
        AppResult.Failure(
            throwable.message?.takeUnless { it.isBlank() } ?: "首页推荐加载失败",
            throwable
        )
    }
    when (result) {
        is AppResult.Success -> {
            val resource = result.data
            // The cached and placeholder flags can only be switched on here: a fresh,
            // non-placeholder resource keeps usingCachedData true if it was already true or if the
            // relief source is an offline or error fallback.
            uiStateFlow.value = uiStateFlow.value.copy(
                recommendItems = resource.data,
                recommendSource = resource.source,
                usingCachedData = uiStateFlow.value.reliefDataSource == CacheSource.OFFLINE_FALLBACK
                    || uiStateFlow.value.reliefDataSource == CacheSource.ERROR_FALLBACK
                    || uiStateFlow.value.usingCachedData
                    || resource.stale,
                usingPlaceholderData = uiStateFlow.value.usingPlaceholderData || resource.placeholder
            )
        }

        is AppResult.Failure -> {
            // 加载失败时保持当前首页状态不变
        }
    }
}
