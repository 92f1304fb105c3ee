/*
 * Runs AppTokenRepository against DataTestNetwork and a preference file with its own name. A valid
 * token is fetched once and reused, and a failed fetch leaves an empty token. The request's code
 * field is checked against an MD5 signature recomputed here.
 */
package cn.solmeza.tanxian.app.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.local.AppTokenLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.AuthRemoteDataSource
import cn.solmeza.tanxian.baselib.storage.preference.SharedPreferenceStore
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppTokenRepositoryTest {
    private val net = DataTestNetwork(ApplicationProvider.getApplicationContext())
    private val local = tokenSource()
    private val repository = AppTokenRepository(local, AuthRemoteDataSource(net.api, net.executor))

    @After
    fun stop() = net.close()

    @Test
    fun requestsATokenSignedWithMd5AndReusesItWhileValid() = runBlocking {
        // Expiry is in Unix seconds, one hour ahead, so the token stays valid across both calls.
        val expire = System.currentTimeMillis() / 1000L + 3600
        net.reply(TOKEN, """{"code":200,"message":"ok","data":{"token":"app-tok","expire":$expire}}""")

        val header = repository.ensureUsableToken()
        val again = repository.ensureUsableToken()

        assertEquals("YOUR_APP_ID app-tok", header)
        assertEquals(header, again)
        // single() proves that the second call reused the stored token without sending a request.
        val request = net.seen(TOKEN).single()
        val time = request.field("time")!!
        // The signature is the lowercase hex MD5 of the app id, the posted time, the client name
        // and the reversed secret, in that order.
        val expected = MessageDigest.getInstance("MD5")
            .digest(("YOUR_APP_ID" + time + "android" + "YOUR_APP_SECRET_REVERSED".reversed()).toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, request.field("code"))
        assertEquals("android", request.field("client"))
        assertEquals(expire, local.preferenceStore.getLong("app_token_expire"))
    }

    @Test
    fun expiredTokenIsRequestedAgainAndAFailureClearsIt() = runBlocking {
        // A stored token whose expiry, 1 second after the epoch, is long past forces a new
        // request.
        local.preferenceStore.edit {
            putString("token", "old")
            putLong("app_token_expire", 1L)
        }
        net.reply(TOKEN, """{"code":500,"message":"签名错误"}""")

        val header = repository.ensureUsableToken()

        // Once the fetch has failed, the header is the app id and a space with nothing after it.
        assertEquals("YOUR_APP_ID ", header)
        assertEquals(1, net.seen(TOKEN).size)
        // The stale token is overwritten with an empty string rather than removed.
        assertEquals("", local.preferenceStore.getString("token", null))
    }

    companion object {
        private const val TOKEN = "content_center/v1/auth/token"

        /** The token's local data source over the app's SharedPreferences-backed store. */
        fun tokenSource() = AppTokenLocalDataSource(
            SharedPreferenceStore(ApplicationProvider.getApplicationContext(), "app_token_test")
        )
    }
}
