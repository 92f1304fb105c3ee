/*
 * Runs splash startup. prepareSplash clears an expired login, checks the version, and then either
 * emits VersionUpdate or continues. continueAfterVersionCheck initializes the SDK coordinator,
 * starts a token check, loads welcome state into uiState and emits Ready. Two flags make each step
 * run at most once per view model, and a repeated call does nothing.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.SplashUiState
import cn.solmeza.tanxian.app.data.repository.SplashRepository
import cn.solmeza.tanxian.app.manager.SessionInvalidationReason
import cn.solmeza.tanxian.app.startup.PrivacyAcceptedSdkCoordinator
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 负责 Splash 阶段状态。
 * 这里会在真正加载页面前初始化“用户已同意协议后才需要启动”的 SDK，
 * 并并行预热欢迎页资源与 Token。
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    val repository: SplashRepository,
    private val privacyCoordinator: PrivacyAcceptedSdkCoordinator,
) : BaseViewModel() {

    /**
     * Starts with a 3-second countdown, skip visible and the cached launcher background path,
     * until loaded welcome state replaces it.
     */
    private val uiState = MutableStateFlow(
        SplashUiState(
            countdownSeconds = 3,
            isSkipVisible = true,
            cachedLauncherBgPath = repository.localDataSource.getLauncherBgPath(),
            imageLink = ""
        )
    )
    val uiStateFlow: StateFlow<SplashUiState> = uiState.asStateFlow()

    // replay = 0：启动事件不回放
    private val startupEvents = MutableSharedFlow<SplashStartupEvent>()
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so collection
     * should start before prepareSplash.
     */
    val startupEventFlow: SharedFlow<SplashStartupEvent> = startupEvents

    private var prepared = false
    private var continued = false

    /**
     * 第一次进入 Splash 时做的准备工作：
     * 1. 登录态过期则直接清理会话；
     * 2. 检查版本更新；
     * 3. 无需更新时继续启动流程。
     */
    fun prepareSplash() {
        if (prepared) return
        prepared = true

        // 若登录态已过期，启动时直接清理本地会话。
        val sessionManager = repository.sessionManager
        // loginExpire is in seconds, and zero or less skips the check; for example, with 1000 the
        // session expires once the current time passes second 1000.
        sessionManager.sessionSnapshot.let { snapshot ->
            val isExpired = snapshot.authTokens.loginExpire > 0L &&
                (System.currentTimeMillis() / 1000L) > snapshot.authTokens.loginExpire
            if (snapshot.isLoggedIn && isExpired) {
                sessionManager.clearSession(SessionInvalidationReason.AUTH_EXPIRED, true)
            }
        }

        viewModelScope.launch {
            when (val result = repository.remoteDataSource.checkVersion()) {
                is NetworkResult.Success -> {
                    val versionInfo = result.data
                    // Only an available update returns early and skips continueAfterVersionCheck.
                    // Failure, null data and no update all continue.
                    if (versionInfo != null && versionInfo.hasUpdateVersion()) {
                        startupEvents.emit(SplashStartupEvent.VersionUpdate(versionInfo))
                        return@launch
                    }
                }

                // 不影响主流程，忽略检查更新错误
                is NetworkResult.Failure -> Unit
            }
            continueAfterVersionCheck()
        }
    }

    fun continueAfterVersionCheck() {
        if (continued) return
        continued = true

        viewModelScope.launch {
            privacyCoordinator.initialize()
            // The token check runs as a child coroutine, so the welcome state and Ready do not
            // wait for it.
            launch { repository.appTokenRepository.ensureUsableToken() }
            // 与 Token 刷新并行加载欢迎页状态
            repository.loadWelcomeState()?.let { welcome ->
                uiState.value = welcome
            }
            startupEvents.emit(SplashStartupEvent.Ready)
        }
    }
}
