/*
 * Logs a user in by SMS code in two remote steps. First loginByCode authenticates with phone, SMS
 * code and invite code. Then fetchLoginUserInfo uses the returned login token to load the user
 * profile and combines both into one LoginCompleteSession. A Failure from either step is returned
 * at once, with no retry. A final Success carries the login call's code and message, not those of
 * the profile call. requestSmsCode runs on its own and gets an app token from AppTokenRepository
 * before the SMS is sent.
 */
package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.app.data.datasource.remote.AuthRemoteDataSource
import cn.solmeza.tanxian.app.data.model.LoginCompleteSession
import cn.solmeza.tanxian.app.data.model.LoginSessionBean
import cn.solmeza.tanxian.baselib.network.NetworkResult
import javax.inject.Inject

class LoginRepository @Inject constructor(
    private val authRemoteDataSource: AuthRemoteDataSource,
    private val appTokenRepository: AppTokenRepository,
) {
    suspend fun loginByCode(
        inviteCode: String,
        phone: String,
        smsCode: String,
    ): NetworkResult<LoginCompleteSession> {
        val loginResponse = authRemoteDataSource.loginByCode(
            phone = phone,
            code = smsCode,
            inviteCode = inviteCode,
        )
        // A login Failure is returned as is, so the cast below treats every other response as
        // Success.
        if (loginResponse is NetworkResult.Failure) {
            return loginResponse
        }

        val loginSession = (loginResponse as NetworkResult.Success).data
        // A null session and a blank or whitespace-only token both end here, so the profile
        // request is never made without a token.
        if (loginSession == null || loginSession.loginToken.orEmpty().isBlank()) {
            return NetworkResult.Failure(message = "登录信息为空")
        }

        // The login call's code and message are passed along so that the combined Success reports
        // the login result.
        return fetchLoginUserInfo(
            loginSession = loginSession,
            code = loginResponse.code,
            message = loginResponse.message,
        )
    }

    suspend fun requestSmsCode(phone: String): NetworkResult<Unit> {
        // The app token is awaited before the SMS request, so every send carries one.
        val appToken = appTokenRepository.ensureUsableToken()
        return authRemoteDataSource.sendSmsCode(appToken = appToken, phone = phone)
    }

    suspend fun fetchLoginUserInfo(
        loginSession: LoginSessionBean,
        code: Int,
        message: String,
    ): NetworkResult<LoginCompleteSession> {
        // Trimming comes before the case-insensitive check, so " chinacaa abc " is sent as
        // "chinacaa abc", while "abc" becomes "ChinaCAA abc".
        val token = loginSession.loginToken.trim()
        // Prefix the token with the authorization scheme unless it already carries it
        val authorization = if (token.startsWith("ChinaCAA ", ignoreCase = true)) token else "ChinaCAA $token"
        return when (val userResponse = authRemoteDataSource.fetchLoginUserInfo(authorization)) {
            is NetworkResult.Success -> {
                val userInfo = userResponse.data
                // A Success without data is turned into a Failure.
                if (userInfo == null) {
                    NetworkResult.Failure(message = "用户信息为空")
                } else {
                    NetworkResult.Success(
                        code = code,
                        message = message,
                        data = LoginCompleteSession(
                            token = loginSession,
                            userInfo = userInfo,
                        ),
                    )
                }
            }

            is NetworkResult.Failure -> NetworkResult.Failure(
                code = userResponse.code,
                message = userResponse.message.ifBlank { "用户信息加载失败" },
                throwable = userResponse.throwable,
            )
        }
    }

    private companion object
}
