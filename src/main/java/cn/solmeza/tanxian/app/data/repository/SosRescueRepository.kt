package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.app.data.datasource.local.SosPendingRequestStore
import cn.solmeza.tanxian.app.data.datasource.remote.SosRescueRemoteDataSource
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 一键呼救页所需的依赖集合：呼救接口、离线待发请求存储、网络状态与录音上传。
 */
@Singleton
class SosRescueRepository @Inject constructor(
    val api: SosRescueRemoteDataSource,
    val pendingStore: SosPendingRequestStore,
    val networkMonitor: NetworkConnectivityObserver,
    val ossRepository: OssUploadRepository,
)
