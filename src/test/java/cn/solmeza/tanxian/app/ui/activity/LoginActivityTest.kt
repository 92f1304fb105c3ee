/*
 * Tests phone and SMS code login under Robolectric against StubBackend. The tests type into
 * LoginActivity's binding fields and click its buttons, then check enabled states, toasts, whether
 * the screen finishes and the session. The happy path goes through StubBackend.logIn with a fresh
 * number from newPhone. Refused cases check that the screen stays open and, where shown, that the
 * session stays logged out.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.StubBackend.logIn
import cn.solmeza.tanxian.app.StubBackend.newPhone
import cn.solmeza.tanxian.app.ui.dialog.login.LoginSlideVerifyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Phone + SMS code login, through LoginViewModel and LoginRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun aNewPhoneLogsInWithTheTextedCodeAndTheSessionHoldsTheBackendsUser() {
        val phone = newPhone()
        // logIn returns the LoginActivity it drove, so its sessionManager can be read afterwards.
        val login = logIn(phone)

        val profile = login.sessionManager.sessionSnapshot.profile
        assertTrue(login.isFinishing)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // A new user's nickname is built from the phone's last four digits: a phone ending in 1234
        // gets 用户1234.
        assertEquals("用户${phone.takeLast(4)}", profile.nickname)
        assertTrue(profile.userId > 0)
    }

    @Test
    fun sendAndLoginButtonsWaitForTheirFields() {
        val b = Robolectric.buildActivity(LoginActivity::class.java).setup().get().binding
        assertFalse(b.tvSendCode.isEnabled)
        assertFalse(b.tvLogin.isEnabled)

        // A phone number alone enables sending a code; login also needs a code.
        b.etPhone.setText(newPhone())
        assertTrue(b.tvSendCode.isEnabled)
        assertFalse(b.tvLogin.isEnabled)

        b.etCode.setText("123456")
        assertTrue(b.tvLogin.isEnabled)
    }

    @Test
    fun loginWithoutTickingTheAgreementIsRefusedBeforeAnyRequest() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etPhone.setText(newPhone())
        login.binding.etCode.setText("123456")
        // The agreement box starts unticked, so this click is refused before anything is sent.
        login.binding.tvLogin.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("请阅读并勾选隐私协议", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
    }

    @Test
    fun aCodeThatWasNeverSentShowsTheBackendsErrorAndKeepsTheGuestOut() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etPhone.setText(newPhone())
        // No code was requested for this new phone, so the backend rejects it and the session
        // stays logged out.
        login.binding.etCode.setText("000000")
        login.binding.cbAgreement.isChecked = true
        login.binding.tvLogin.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("验证码已过期，请重新获取", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertFalse(login.sessionManager.sessionSnapshot.isLoggedIn)
    }

    @Test
    fun aNumberThatIsNoMainlandMobileIsRefusedBeforeAnyCodeIsSent() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The number starts with 2, so it fails the mainland mobile check before any request.
        login.binding.etPhone.setText("23912345678")
        login.binding.tvSendCode.performClick()

        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        assertTrue(login.binding.tvSendCode.isEnabled) // no countdown: nothing was sent
    }

    @Test
    fun aSecondCodeRequestAsksForTheSlideCheckFirst() {
        val first = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        first.binding.etPhone.setText(newPhone())
        first.binding.tvSendCode.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() == "验证码发送成功！" }
        // A sent code starts the countdown, which disables the send button.
        assertFalse(first.binding.tvSendCode.isEnabled) // the 60 s countdown runs

        // A second screen with another new number no longer sends at once; it first opens the
        // slide check dialog.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.binding.etPhone.setText(newPhone())
        again.binding.tvSendCode.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LoginSlideVerifyDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
