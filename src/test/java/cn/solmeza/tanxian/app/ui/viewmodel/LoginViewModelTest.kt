/*
 * Tests LoginViewModel over a LoginRepository whose login calls and app-token repository share one
 * AuthRemoteDataSource on DataTestNetwork. Results come out through separate channels:
 * loadingStateFlow, the events message flow, loginSuccessFlow and smsSentFlow. Tests read these
 * with pending after waitOnMain has let the request finish. Form validation emits before the call
 * returns, so those checks need no looper pumping.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.data.DataTestNetwork
import cn.solmeza.tanxian.app.data.datasource.remote.AuthRemoteDataSource
import cn.solmeza.tanxian.app.data.repository.AppTokenRepository
import cn.solmeza.tanxian.app.data.repository.AppTokenRepositoryTest
import cn.solmeza.tanxian.app.data.repository.LoginRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {
    private val net = DataTestNetwork(ApplicationProvider.getApplicationContext())
    private val auth = AuthRemoteDataSource(net.api, net.executor)
    /**
     * One AuthRemoteDataSource backs both the login repository and its app-token repository, so
     * every call reaches the same server.
     */
    private val viewModel = LoginViewModel(LoginRepository(auth, AppTokenRepository(AppTokenRepositoryTest.tokenSource(), auth)))

    @After
    fun stop() = net.close()

    @Test
    fun submittedCodeLogsInAndHandsTheSessionToTheScreen() {
        // The login reply brings the token, and only the user-info reply brings the member number,
        // so the session handed to the screen must merge both replies.
        net.reply(LOGIN, """{"code":200,"message":"登录成功","data":{"uid":7,"login_token":"tok-1","nickname":"山友"}}""")
            .reply(USER_INFO, """{"code":200,"message":"ok","data":{"uid":7,"nickname":"山友","member_no":"M7"}}""")

        viewModel.loginByCode("", "13800000000", "123456", agreed = true)
        // A cleared loading flag alone is not enough here: the wait also needs the user-info
        // request to have been sent.
        waitOnMain { !viewModel.loadingStateFlow.value && net.seen(USER_INFO).isNotEmpty() }

        val session = viewModel.loginSuccessFlow.pending()!!
        assertEquals("tok-1", session.token.loginToken)
        assertEquals("M7", session.userInfo.memberNo)
        assertEquals("登录成功", viewModel.events.pending())
        assertEquals("123456", net.seen(LOGIN).single().field("code"))
    }

    @Test
    fun rejectedCodeShowsTheServerMessageAndNoSession() {
        // A code other than 200 counts as a rejection: the server's message is shown as it is and
        // no session is emitted.
        net.reply(LOGIN, """{"code":0,"message":"验证码错误","data":null}""")

        viewModel.loginByCode("", "13800000000", "000000", agreed = true)
        waitOnMain { net.seen(LOGIN).isNotEmpty() && !viewModel.loadingStateFlow.value }

        assertEquals("验证码错误", viewModel.events.pending())
        assertNull(viewModel.loginSuccessFlow.pending())
    }

    @Test
    fun formChecksRunInOrderAndSendNothing() {
        // Each result is read straight after the call without pumping the looper. The first call
        // fails on the blank phone even though agreement is also missing. The third call fails
        // only on agreement, which fixes the order of checks as phone, then code, then agreement.
        viewModel.loginByCode("", " ", "123456", agreed = false)
        assertEquals("请输入手机号", viewModel.events.pending())
        viewModel.loginByCode("", "13800000000", "", agreed = false)
        assertEquals("请输入验证码", viewModel.events.pending())
        viewModel.loginByCode("", "13800000000", "123456", agreed = false)
        assertEquals("请阅读并勾选隐私协议", viewModel.events.pending())
        // Lets any queued main-looper work run, so a request launched asynchronously would show up
        // in the check below.
        waitOnMain { true }
        assertTrue(net.requests.isEmpty())
        assertFalse(viewModel.loadingStateFlow.value)
    }

    @Test
    fun smsCodeRequestSignalsTheCountdownOnlyOnSuccess() {
        // The app-token reply is queued with an expiry one hour from now, in epoch seconds,
        // alongside the SMS reply.
        net.reply(TOKEN, """{"code":200,"message":"ok","data":{"token":"app-tok","expire":${System.currentTimeMillis() / 1000 + 3600}}}""")
            .reply(SMS, """{"code":200,"message":"ok","data":{}}""")
        viewModel.requestSmsCode("13800000000")
        waitOnMain { net.seen(SMS).isNotEmpty() && !viewModel.loadingStateFlow.value }
        val message = viewModel.events.pending()
        // smsSentFlow carries Unit as its only signal that the countdown may start.
        assertEquals(Unit, viewModel.smsSentFlow.pending())
        assertEquals("验证码发送成功！", message)
    }

    private companion object {
        const val LOGIN = "member_center/v2/user/user_login_sms_login"
        const val USER_INFO = "member_center/v1/user/login_user_info"
        const val SMS = "member_center/v1/user/user_login_sms_send"
        const val TOKEN = "content_center/v1/auth/token"
    }
}
