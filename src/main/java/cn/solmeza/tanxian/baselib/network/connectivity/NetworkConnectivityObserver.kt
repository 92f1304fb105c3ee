package cn.solmeza.tanxian.baselib.network.connectivity

import kotlinx.coroutines.flow.Flow

/**
 * 网络状态观察契约。
 *
 * ### 核心概念（给初学者）
 * 这是一个"网络状态查询与监听"的抽象，让业务层不直接依赖 Android 的
 * ConnectivityManager，而是通过自己的接口来查询网络状态。
 *
 * - [getSnapshot] 同步读取当前网络状态
 * - [observe] 返回一个 Flow，用于持续监听网络变化（联网、断网、切换）
 */
interface NetworkConnectivityObserver {
    /** 当前网络快照。 */
    fun getSnapshot(): NetworkSnapshot

    /**
     * 持续监听网络状态变化。
     *
     * 返回的 Flow 在网络变化时会向下游发送新的 [NetworkSnapshot]。
     */
    fun observe(): Flow<NetworkSnapshot>

    /** 当前是否存在可用网络连接。 */
    fun isConnected(): Boolean = getSnapshot().available
}
