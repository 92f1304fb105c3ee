package cn.solmeza.tanxian.app.data.model

import cn.solmeza.tanxian.baselib.network.cache.CacheSource
import cn.solmeza.tanxian.baselib.signal.SignalLevel

/**
 * 首页界面状态：位置、救援基础数据、推荐内容、地图场景、数据来源与网络信号。
 */
data class HomeUiState(
    val location: HomeLocationUiState = HomeLocationUiState(),
    val reliefData: ReliefDataBean? = null,
    val recommendItems: HomeRecommendBean? = null,
    val mapScene: HomeMapScene = HomeMapScene(),
    val reliefDataSource: CacheSource = CacheSource.REMOTE,
    val recommendSource: CacheSource = CacheSource.REMOTE,
    val usingCachedData: Boolean = false,
    val usingPlaceholderData: Boolean = false,
    val signalStatus: String = "",
    val signalLevel: SignalLevel = SignalLevel.UNKNOWN,
    val connectionStatus: String = "",
    val aiCustomerService: HomeAiCustomerServiceUiState = HomeAiCustomerServiceUiState(),
)
