package cn.solmeza.tanxian.app.ui.activity.mine

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.StubBackend
import cn.solmeza.tanxian.app.ui.activity.LoginActivity
import cn.solmeza.tanxian.app.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The jobs of the mine tab, through the app's own screens, viewmodels and repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun backend() = StubBackend.ensureStarted()

    @Test
    fun signingInForTheDayShowsTheRewardAndThePointsPageListsIt() {
        MineLogin.logIn(MineLogin.newPhone())
        val signIn = Robolectric.buildActivity(MineSignInActivity::class.java).setup().get()
        StubBackend.waitFor { signIn.binding.btnConfirm.isEnabled }

        signIn.binding.btnConfirm.performClick()
        StubBackend.waitFor { !signIn.binding.btnConfirm.isEnabled }

        val reward = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<android.widget.TextView>(R.id.tv_dialog_integral) }.single()
        assertEquals("签到成功，积分+1\n已连续签到1天", reward.text.toString())
        assertEquals("今日已签到", signIn.binding.btnConfirm.text.toString())
        assertEquals("1", signIn.binding.tvTopIntegral.text.toString())

        val points = Robolectric.buildActivity(MinePointsActivity::class.java).setup().get()
        StubBackend.waitFor { "每日签到" in StubBackend.texts(points) }
        assertEquals("1", points.binding.tvTotalPoints.text.toString())
        assertTrue("每日签到" in StubBackend.texts(points))

        points.binding.tlFilter.getTabAt(2)!!.select() // 支出: nothing spent yet
        StubBackend.waitFor { points.binding.tvEmpty.isShown }
        assertEquals("暂无积分记录", points.binding.tvEmpty.text.toString())
    }

    @Test
    fun aSecondSignInTheSameDayIsRefusedWithTheServersMessage() {
        MineLogin.logIn(MineLogin.newPhone())
        val signIn = Robolectric.buildActivity(MineSignInActivity::class.java).setup().get()
        StubBackend.waitFor { signIn.binding.btnConfirm.isEnabled }
        signIn.binding.btnConfirm.performClick()
        StubBackend.waitFor { !signIn.binding.btnConfirm.isEnabled }

        signIn.binding.btnFix.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() == "今天已经签到过了" }
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun luckyDrawListsThePrizesAndADrawWithoutPointsIsRefused() {
        MineLogin.logIn(MineLogin.newPhone())
        val draw = Robolectric.buildActivity(MineLuckyDrawActivity::class.java).setup().get()
        StubBackend.waitFor { "户外头灯" in draw.binding.tvLotteryDescription.text }
        assertEquals("谢谢参与\n10积分\n50积分\n户外头灯", draw.binding.tvLotteryDescription.text.toString())

        draw.binding.ivAwardLottery.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() == "积分不足" }
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mineScreensAskAGuestToLogInBeforeCallingTheBackend() {
        Robolectric.buildActivity(MineLuckyDrawActivity::class.java).setup()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录状态已失效，请重新登录", ShadowToast.getTextOfLatestToast())

        val signIn = Robolectric.buildActivity(MineSignInActivity::class.java).setup().get()
        ShadowToast.reset()
        signIn.binding.btnConfirm.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录状态已失效，请重新登录", ShadowToast.getTextOfLatestToast())

        val cancel = Robolectric.buildActivity(MineAccountCancellationActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()
        cancel.binding.btnCancelAccount.performClick()
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFriendWhoLogsInWithMyInviteCodeAppearsOnMyInvitePage() {
        val myCode = MineLogin.logIn(MineLogin.newPhone()).sessionManager.sessionSnapshot.profile.inviteCode
        val friendPhone = MineLogin.newPhone()
        MineLogin.registerOnAnotherPhone(friendPhone, inviteCode = myCode)

        val invite = Robolectric.buildActivity(MineInviteCodeActivity::class.java).setup().get()
        StubBackend.waitFor { invite.binding.rvInviteList.isShown }
        assertEquals("1人", invite.binding.tvInviteCountValue.text.toString())
        assertTrue("用户${friendPhone.takeLast(4)}" in StubBackend.texts(invite))

        invite.binding.tvInviteTogether.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(myCode, clip.getItemAt(0).text.toString())
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changingThePhoneFirstVerifiesTheCurrentNumberBySms() {
        val phone = MineLogin.newPhone()
        MineLogin.logIn(phone)
        val bind = Robolectric.buildActivity(PhoneBindActivity::class.java).setup().get()
        bind.binding.f.performClick()
        StubBackend.waitFor { ShadowToast.getTextOfLatestToast() == "请输入验证码" }
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())

        bind.binding.d.performClick()
        StubBackend.waitFor { MineLogin.smsCodes(phone, "change").isNotEmpty() }
        bind.binding.b.setText(MineLogin.smsCodes(phone, "change").last())
        shadowOf(app).clearNextStartedActivities()
        bind.binding.f.performClick()
        StubBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ChangeBindPhoneActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancellingTheAccountLogsOutAndTheOldLoginNoLongerWorks() {
        val login = MineLogin.logIn(MineLogin.newPhone())
        val cancel = Robolectric.buildActivity(MineAccountCancellationActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()

        cancel.binding.btnCancelAccount.performClick()
        StubBackend.waitFor { cancel.isFinishing }

        assertEquals("注销申请已提交", ShadowToast.getTextOfLatestToast())
        assertFalse(login.sessionManager.sessionSnapshot.isLoggedIn)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMineTabShowsMyProfileAndSendsAGuestToLogin() {
        val guest = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        guest.findViewById<android.view.View>(R.id.tv_tab_mine)!!.performClick()
        StubBackend.waitFor { guest.findViewById<android.view.View>(R.id.tv_nickname)?.isShown == true }
        shadowOf(app).clearNextStartedActivities()
        guest.findViewById<android.view.View>(R.id.tv_nickname)!!.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val phone = MineLogin.newPhone()
        MineLogin.logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.tv_tab_mine)!!.performClick()
        StubBackend.waitFor { "用户${phone.takeLast(4)}" in StubBackend.texts(main) }
        assertTrue("用户${phone.takeLast(4)}" in StubBackend.texts(main))
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<android.view.View>(R.id.tv_nickname)!!.performClick()
        assertEquals(MineProfileSettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

/** Logs users in through the login screen, as a user does; the shared helper of the mine tests. */
internal object MineLogin {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Logs in the way a user does on the login screen: phone, send code, the SMS code, agreement, log in. */
    fun logIn(phone: String, inviteCode: String = ""): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        login.binding.etPhone.setText(phone)
        val sent = smsCodes(phone).size
        login.binding.tvSendCode.performClick()
        StubBackend.waitFor { smsCodes(phone).size > sent }
        login.binding.etCode.setText(smsCodes(phone).last())
        login.binding.etAuthCode.setText(inviteCode)
        login.binding.cbAgreement.isChecked = true
        login.binding.tvLogin.performClick()
        StubBackend.waitFor { login.isFinishing }
        check(login.sessionManager.sessionSnapshot.isLoggedIn) { "login failed: ${ShadowToast.getTextOfLatestToast()}" }
        return login
    }

    /** A friend signing up on their own phone: the same two backend calls the login screen makes, sent straight to the stand-in. */
    fun registerOnAnotherPhone(phone: String, inviteCode: String) {
        val sent = smsCodes(phone).size
        post("member_center/v1/user/user_login_sms_send", "phone=$phone")
        StubBackend.waitFor { smsCodes(phone).size > sent }
        post("member_center/v2/user/user_login_sms_login", "phone=$phone&code=${smsCodes(phone).last()}&invite_code=$inviteCode")
    }

    private fun post(path: String, form: String) {
        val connection = URL(System.getProperty("tanxian.api.baseUrl") + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        check(Regex("\"code\":\\s*200").containsMatchIn(connection.inputStream.bufferedReader().readText())) { "$path failed" }
    }

    private var last = System.currentTimeMillis() % 100_000_000

    fun newPhone() = "139%08d".format(++last % 100_000_000)

    /** The login codes the backend stand-in printed for [phone] (its log, wherever the running stand-in writes it). */
    fun smsCodes(phone: String, purpose: String = "login"): List<String> {
        val running = File("/proc").listFiles().orEmpty().mapNotNull { p ->
            runCatching { File(p, "cmdline").readText() }.getOrNull()
                ?.takeIf { "stubs/backend/server.py" in it }?.let { File(p, "cwd/target/test-backend.log") }
        }
        val pattern = Regex("SMS code for $phone \\($purpose\\): (\\d{6})")
        return (listOf(File("target/test-backend.log")) + running).filter { it.canRead() }.distinctBy { it.canonicalPath }
            .flatMap { f -> pattern.findAll(f.readText()).map { it.groupValues[1] }.toList() }
    }
}
