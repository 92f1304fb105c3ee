/*
 * Reports network state from the system ConnectivityManager, both as one-off snapshots and as a
 * Flow. getSnapshot and the flow's callbacks all go through buildSnapshot, which turns a Network's
 * capabilities into a NetworkSnapshot. getSnapshot resolves the default active network first and
 * returns an offline snapshot when the manager or that network is missing. observe emits an
 * initial snapshot, then one per callback from a registration for networks with INTERNET
 * capability, and it unregisters when collection stops. A missing manager yields type UNKNOWN,
 * while a missing network or missing capabilities yield NONE.
 */
package cn.solmeza.tanxian.baselib.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 基于 ConnectivityManager 的默认网络状态观察实现。
 *
 * ### 核心概念（给初学者）
 * ConnectivityManager 是 Android 系统内置的网络状态管理器，
 * 通过它可以查询当前网络连接状态，
 * 也可以注册回调来监听网络变化（连接、断开、网络类型切换等）。
 *
 * ### 说明
 * - [getSnapshot] 同步读取当前快照，供非 Flow 场景使用。
 * - [observe] 返回 callbackFlow，用于持续监听网络状态变化并向下游发送更新。
 */
class DefaultNetworkConnectivityObserver(
    context: Context
) : NetworkConnectivityObserver {
    /**
     * This is null when the service is absent or is not a ConnectivityManager, and every path
     * checks for that before use.
     */
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * 同步获取当前网络快照。
     *
     * ### 读取流程
     * 1. ConnectivityManager 不可用时返回类型未知的离线快照
     * 2. 获取默认激活网络，没有则返回离线快照
     * 3. buildSnapshot() 将该网络的能力转换为 [NetworkSnapshot]
     */
    override fun getSnapshot(): NetworkSnapshot {
        val manager = connectivityManager
            ?: return NetworkSnapshot(
                available = false,
                type = NetworkType.UNKNOWN,
                metered = false,
                validated = false
            )
        val network = manager.activeNetwork
            ?: return NetworkSnapshot(
                available = false,
                type = NetworkType.NONE,
                metered = false,
                validated = false
            )
        return buildSnapshot(manager, network)
    }

    /**
     * 返回持续监听网络状态变化的 Flow。
     *
     * ### callbackFlow 工作原理
     * callbackFlow 是 Flow 的一种构造方式，专门用于把旧式的回调监听器
     * 转换成支持协程协作取消的 Flow。
     *
     * ### 生命周期注意
     * - callbackFlow 的 `awaitClose { }` 块在 Flow 关闭或被取消时执行。
     * - 在 awaitClose 中 unregisterNetworkCallback 保证监听器随 Flow 一起退出。
     */
    override fun observe(): Flow<NetworkSnapshot> = callbackFlow {
        val manager = connectivityManager
        if (manager == null) {
            // ConnectivityManager 不可用时，发一条未连接快照后关闭 Flow
            trySend(
                NetworkSnapshot(
                    available = false,
                    type = NetworkType.UNKNOWN,
                    metered = false,
                    validated = false
                )
            )
            // The channel must be closed before returning, because callbackFlow throws if its
            // block ends while the channel is still open without awaitClose. Collectors receive
            // just this one snapshot and then complete.
            close()
            return@callbackFlow
        }

        // Flow 启动时立即发一次当前快照，让收集方不需要等待第一个回调
        trySend(getSnapshot())

        val callback = object : ConnectivityManager.NetworkCallback() {
            /** 网络可用时：重新计算快照并发送。 */
            override fun onAvailable(network: Network) {
                // The snapshot is built from the callback's network, which may not be the default
                // one, so type and validation can describe a secondary network.
                trySend(buildSnapshot(manager, network))
            }

            /** 网络能力变化时：重新计算快照并发送。 */
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                trySend(buildSnapshot(manager, network))
            }

            /** 网络请求失败时：发送当前快照。 */
            override fun onUnavailable() {
                trySend(getSnapshot())
            }

            /** 网络断开时：发送当前快照（可能已经换到另一个网络）。 */
            override fun onLost(network: Network) {
                // Uses getSnapshot because the lost network has no capabilities left to read. The
                // result reflects whatever default network remains.
                trySend(getSnapshot())
            }
        }

        // Callbacks fire only for networks that have INTERNET capability.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        manager.registerNetworkCallback(request, callback)
        // Flow 结束时注销回调
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }

    /** 同步查询当前是否存在可用网络。 */
    override fun isConnected(): Boolean = getSnapshot().available

    /**
     * 从 [NetworkCapabilities] 中提取出 [NetworkSnapshot]。
     *
     * ### 提取逻辑
     * - `available`: 网络是否有 INTERNET 能力。
     * - `type`: 按传输类型（WiFi / 移动数据 / 以太网 / 蓝牙）映射。
     * - `metered`: ConnectivityManager.isActiveNetworkMetered。
     * - `validated`: 网络是否有 VALIDATED 能力（系统已验证可连通互联网）。
     */
    companion object {
        private fun buildSnapshot(
            manager: ConnectivityManager,
            network: Network
        ): NetworkSnapshot {
            // Capabilities can be null for a network that has already disconnected. That case is
            // reported as offline with type NONE.
            val capabilities = manager.getNetworkCapabilities(network)
                ?: return NetworkSnapshot(
                    available = false,
                    type = NetworkType.NONE,
                    metered = false,
                    validated = false
                )
            // metered is read from the active default network, not from the network passed in, so
            // for a non-default network it can disagree with type.
            return NetworkSnapshot(
                available = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                type = when {
                    // Transports are checked in this order, so a network with several transports
                    // reports the first match. For example, WiFi plus cellular becomes WIFI.
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
                    else -> NetworkType.UNKNOWN
                },
                metered = manager.isActiveNetworkMetered,
                validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            )
        }
    }
}
