/*
 * Checks LoginRepository.loginByCode against a scripted test network. Each test queues canned JSON
 * replies per endpoint path, calls the repository, then inspects the returned NetworkResult and
 * the form fields recorded for each path. On the success path two calls happen in order: the SMS
 * login, then the user-info lookup, which carries the token taken from the first reply. A blank
 * token or an error envelope ends the flow after the first call.
 */
package cn.solmeza.tanxian.app.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.remote.AuthRemoteDataSource
import cn.solmeza.tanxian.baselib.network.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRepositoryTest {
    /**
     * JUnit builds a new instance for every test, so each test gets fresh replies and an empty
     * request record; stop() closes it afterwards.
     */
    private val net = DataTestNetwork(ApplicationProvider.getApplicationContext())
    /**
     * The same data source feeds both repositories, so every request made during a test lands on
     * this one network.
     */
    private val auth = AuthRemoteDataSource(net.api, net.executor)
    // Token requests are not made by loginByCode, so the token repository gets no store here.
    private val repository = LoginRepository(auth, AppTokenRepository(AppTokenRepositoryTest.tokenSource(), auth))

    @After
    fun stop() = net.close()

    @Test
    fun loginBySmsCodeFetchesUserInfoWithTheSchemePrefixedToken() = runBlocking {
        net.reply(LOGIN, """{"code":200,"message":"登录成功","data":{"uid":7,"login_token":"tok-1","nickname":"山友"}}""")
            .reply(USER_INFO, """{"code":200,"message":"ok","data":{"uid":7,"nickname":"山友","member_no":"M7"}}""")

        val result = repository.loginByCode("INV9", "13800000000", "123456")

        // The cast and !! fail the test at once if the result is a Failure or has no session.
        val session = (result as NetworkResult.Success).data!!
        assertEquals("登录成功", result.message)
        assertEquals("tok-1", session.token.loginToken)
        assertEquals("M7", session.userInfo.memberNo)
        val login = net.seen(LOGIN).single()
        assertEquals("13800000000", login.field("phone"))
        assertEquals("123456", login.field("code"))
        assertEquals("INV9", login.field("invite_code"))
        // The user-info request must carry the login token with the scheme prefix and a space in
        // front, not the raw "tok-1" from the login reply.
        assertEquals("ChinaCAA tok-1", net.seen(USER_INFO).single().field("login_token"))
    }

    @Test
    fun loginWithoutTokenFailsBeforeAskingForUserInfo() = runBlocking {
        // A token of a single space counts as missing, so a blank token is rejected, not only an
        // empty one.
        net.reply(LOGIN, """{"code":200,"message":"ok","data":{"uid":7,"login_token":" "}}""")

        val result = repository.loginByCode("", "13800000000", "123456")

        assertEquals("登录信息为空", (result as NetworkResult.Failure).message)
        // No user-info request was recorded, which proves the failure comes before the second
        // call.
        assertTrue(net.seen(USER_INFO).isEmpty())
    }

    @Test
    fun errorEnvelopeBecomesFailureWithTheServerMessage() = runBlocking {
        // The login reply reports success with code 200; here code 0 and its message must reach
        // the Failure unchanged.
        net.reply(LOGIN, """{"code":0,"message":"验证码错误","data":null}""")

        val result = repository.loginByCode("", "13800000000", "000000")

        result as NetworkResult.Failure
        assertEquals(0, result.code)
        assertEquals("验证码错误", result.message)
    }

    /**
     * These paths are compared with the paths the network records, so they must match the data
     * sources' endpoints exactly.
     */
    private companion object {
        const val LOGIN = "member_center/v2/user/user_login_sms_login"
        const val USER_INFO = "member_center/v1/user/login_user_info"
    }
}
