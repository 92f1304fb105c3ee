package cn.solmeza.tanxian.app.data.datasource.remote

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import javax.inject.Singleton

/** OSS 上传远程数据源实现。 */
@Singleton
class OssUploadRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkCallExecutor: NetworkCallExecutor,
) {
    /** 获取文件上传OSS临时密钥令牌 */
    suspend fun getOssUploadToken(biz: String) =
        networkCallExecutor.execute { apiService.getOssUploadToken(biz) }

}
