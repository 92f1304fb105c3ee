/*
 * Supplies an authorization header for app requests from a token cached in the preference store,
 * and fetches a new one when the cached token is blank or expired. A fresh fetch signs the current
 * second with the app id and secret. Whatever the server returns, or an empty token on failure, is
 * written back to the store before its header is returned.
 */
package cn.solmeza.tanxian.app.data.repository

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.datasource.local.AppTokenLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.local.AppTokenSnapshot
import cn.solmeza.tanxian.app.data.datasource.remote.AuthRemoteDataSource
import cn.solmeza.tanxian.baselib.network.NetworkResult
import java.security.MessageDigest
import javax.inject.Singleton

@Singleton
class AppTokenRepository @Inject constructor(
    private val localDataSource: AppTokenLocalDataSource,
    private val authRemoteDataSource: AuthRemoteDataSource,
) {
    suspend fun ensureUsableToken(): String {
        val preferenceStore = localDataSource.preferenceStore
        // A missing or blank stored app id falls back to APP_ID.
        val storedAppId = preferenceStore.getString("appid", APP_ID).orEmpty().ifBlank { APP_ID }
        val storedToken = preferenceStore.getString("token", "").orEmpty()
        val storedExpireAtSeconds = preferenceStore.getLong("app_token_expire")
        val snapshot = AppTokenSnapshot(
            token = storedToken,
            appId = storedAppId,
            expireAtSeconds = storedExpireAtSeconds,
        )
        // A stored token stays usable while it has no expiry or has not expired yet.
        if (storedToken.isNotBlank() &&
            (storedExpireAtSeconds <= 0L || System.currentTimeMillis() / 1000L < storedExpireAtSeconds)
        ) {
            return snapshot.toAuthHeader()
        }

        // Seconds since epoch; the same value goes into the signature and is sent with the
        // request.
        val timestamp = System.currentTimeMillis() / 1000L
        // Request signature: MD5 hex of app id, timestamp, platform and secret.
        val sign = (APP_ID + timestamp + "android" + APP_SECRET_REVERSED.reversed())
            .toByteArray(Charsets.UTF_8)
            .md5()
            .joinToString(separator = "") { "%02x".format(it) }

        return when (val result = authRemoteDataSource.fetchAppToken(timestamp, sign)) {
            is NetworkResult.Success -> {
                val nextSnapshot = AppTokenSnapshot(
                    token = result.data?.token.orEmpty(),
                    appId = APP_ID,
                    expireAtSeconds = result.data?.expire ?: 0,
                )
                localDataSource.preferenceStore.edit {
                    putString("appid", nextSnapshot.appId)
                    putString("token", nextSnapshot.token)
                    putLong("app_token_expire", nextSnapshot.expireAtSeconds)
                }
                nextSnapshot.toAuthHeader()
            }

            is NetworkResult.Failure -> {
                // Failure stores a blank token with zero expiry, so the header returned here
                // carries no token and the next call tries the fetch again.
                val nextSnapshot = AppTokenSnapshot(token = "", appId = APP_ID, expireAtSeconds = 0)
                localDataSource.preferenceStore.edit {
                    putString("appid", nextSnapshot.appId)
                    putString("token", nextSnapshot.token)
                    putLong("app_token_expire", nextSnapshot.expireAtSeconds)
                }
                nextSnapshot.toAuthHeader()
            }
        }
    }

    /**
     * Yields the 16-byte MD5 digest, which the caller formats as 32 lowercase hex characters.
     */
    private fun ByteArray.md5(): ByteArray {
        return MessageDigest.getInstance("MD5").digest(this)
    }

    private companion object {
        const val APP_ID = "YOUR_APP_ID"
        const val APP_SECRET_REVERSED = "YOUR_APP_SECRET_REVERSED"
    }
}
