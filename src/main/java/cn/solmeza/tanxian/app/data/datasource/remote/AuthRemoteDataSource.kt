/*
 * Wraps the authentication endpoints of AppApiService, running each call through
 * NetworkCallExecutor.execute, which yields a NetworkResult that is either Success or Failure.
 * Token and login calls return the executor's result as is. User-info and SMS results are reshaped
 * on Success only, and every Failure is passed back unchanged.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.AppTokenBean
import cn.solmeza.tanxian.app.data.model.LoginSessionBean
import cn.solmeza.tanxian.app.data.model.MineUserInfoBean
import cn.solmeza.tanxian.app.data.model.normalizeUserInfo
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import cn.solmeza.tanxian.baselib.network.NetworkResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRemoteDataSource @Inject constructor(
    private val appApiService: AppApiService,
    private val networkExecutor: NetworkCallExecutor
) {
    /** 获取内容鉴权令牌。 */
    suspend fun fetchAppToken(timestamp: Long, signature: String): NetworkResult<AppTokenBean?> {
        // The caller's timestamp and signature go out as time and code, with client fixed to
        // "android".
        return networkExecutor.execute {
            appApiService.getContentAuthToken(
                appId = "YOUR_APP_ID",
                time = timestamp,
                client = "android",
                code = signature
            )
        }
    }

    /** 获取当前登录用户信息；`data` 可能为 `null`，非空时先做规范化。 */
    suspend fun fetchLoginUserInfo(sessionToken: String): NetworkResult<MineUserInfoBean?> {
        // The when covers both Success and Failure. A Success is rebuilt so that code and message
        // survive while data is replaced. A Failure is returned as received.
        return when (val raw = networkExecutor.execute {
            appApiService.getLoginUserInfo(token = sessionToken)
        }) {
            is NetworkResult.Success -> {
                // A null body stays null, so normalizeUserInfo only runs when the server sent user
                // data.
                val normalized = raw.data?.normalizeUserInfo()
                NetworkResult.Success(
                    code = raw.code,
                    message = raw.message,
                    data = normalized
                )
            }
            is NetworkResult.Failure -> raw
        }
    }

    /** 非密码登录。 */
    suspend fun loginByCode(
        phone: String,
        code: String,
        inviteCode: String
    ): NetworkResult<LoginSessionBean?> {
        return networkExecutor.execute {
            appApiService.loginCodeNew(
                inviteCode = inviteCode,
                phone = phone,
                code = code
            )
        }
    }

    /** 发送登录验证码，成功时只保留状态码与消息。 */
    suspend fun sendSmsCode(phone: String, appToken: String): NetworkResult<Unit> {
        // On Success the response body is dropped and replaced with Unit, keeping only code and
        // message. A Failure passes through untouched.
        return when (val result = networkExecutor.execute {
            appApiService.sendSmsCodeNew(token = appToken, phone = phone)
        }) {
            is NetworkResult.Success -> NetworkResult.Success(code = result.code, message = result.message, data = Unit)
            is NetworkResult.Failure -> result
        }
    }
}
